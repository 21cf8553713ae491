package unnamed;

/**
 * A node held as a child of another node; the runtime class of the children extends it.
 */
public abstract class ChildNode extends ScalarItem
{
    protected ChildNode()
    {
    }

    /** The second value that the child holds beside its value. */
    public abstract double getSecondaryValue();
}
