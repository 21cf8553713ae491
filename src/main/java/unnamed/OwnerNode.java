package unnamed;

/**
 * A node that owns parameters.
 */
public abstract class OwnerNode extends Container3 implements FormatterLike
{
    /**
     * Protected: only subclasses create owner nodes.
     */
    protected OwnerNode()
    {
    }
}
