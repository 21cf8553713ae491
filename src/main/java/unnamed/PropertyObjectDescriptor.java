package unnamed;

/**
 * A descriptor seen as the descriptor of property objects.
 */
public interface PropertyObjectDescriptor
{
}
