package unnamed;

/**
 * A base copy that stands for a model node; the level below BaseCopy.
 */
public abstract class NodeModel extends BaseCopy
{
    /**
     * Protected, so only subclasses of this abstract level are created.
     */
    protected NodeModel()
    {
    }
}
