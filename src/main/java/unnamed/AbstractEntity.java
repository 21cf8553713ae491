package unnamed;

/**
 * A node model that stands for an entity of the document; the level below NodeModel.
 */
public abstract class AbstractEntity extends NodeModel
{
    /**
     * Protected, so only subclasses create entities.
     */
    protected AbstractEntity()
    {
    }
}
