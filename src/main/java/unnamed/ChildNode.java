package unnamed;

/**
 * A node held as a child of another node; the runtime class of the children extends it.
 */
public abstract class ChildNode extends ScalarItem implements ChildRef
{
    protected ChildNode()
    {
    }

    /** The second value that the child holds beside its value. */
    public abstract double getSecondaryValue();

    /** The mix parameters of the node. */
    public abstract ChildParameters getParameters();

    /** The part of the node that lies in the selection, as a node of its own. */
    public abstract ChildNode slice(int flags, SelectionState selection);

    /** An event of the clip that stands for the child, on the channel, selected or not. */
    public ClipEvent createEvent(final int channel, final boolean selected)
    {
        // Each call builds a new event from this child.
        return new ClipEvent(this, channel, selected);
    }
}
