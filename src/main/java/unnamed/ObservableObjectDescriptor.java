package unnamed;

/**
 * A descriptor seen as the descriptor of observable objects.
 */
public interface ObservableObjectDescriptor
{
}
