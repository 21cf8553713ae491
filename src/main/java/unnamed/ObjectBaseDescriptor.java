package unnamed;

/**
 * A descriptor seen as the descriptor of object bases.
 */
public interface ObjectBaseDescriptor
{
}
