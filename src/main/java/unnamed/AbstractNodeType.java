package unnamed;

/**
 * A descriptor seen as the type of abstract nodes.
 */
public interface AbstractNodeType
{
}
