package unnamed;

/**
 * A descriptor seen as the type of model nodes.
 */
public interface ModelNodeType
{
}
