package unnamed;

/**
 * A descriptor seen as the type of value nodes.
 */
public interface ValueNodeType
{
}
