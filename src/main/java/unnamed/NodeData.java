package unnamed;

/**
 * The data a tree node shows; each kind of node accepts its own kind of data.
 */
public interface NodeData
{
}
