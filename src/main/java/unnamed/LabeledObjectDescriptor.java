package unnamed;

/**
 * A descriptor seen as the descriptor of labeled objects.
 */
public interface LabeledObjectDescriptor
{
}
