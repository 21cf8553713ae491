package unnamed;

/**
 * Base of the slots of the clip launcher: the track node that owns the slot and the slot's index in
 * it, on top of the slot's launch properties.
 */
public abstract class BaseClipSlot extends AbstractClipSlot
{
    protected BaseClipSlot()
    {
    }

    /** Places the slot at the index of the owner. */
    protected void setUp(final ChildNode owner, final int index)
    {
        // The index is the slot's place in its owner and is never negative.
        assert Preconditions.check(owner != null && index >= 0);
        this.owner = owner;
        this.index = index;
    }

    /** Completes the slot once it is set up. */
    protected void finishInit()
    {
        assert Preconditions.check(owner != null);
        // The slot is marked finished only after initialize returns, so a slot whose set-up throws
        // stays uninitialised.
        initialize();
        finished = true;
    }

    @Override
    public boolean isInitialized()
    {
        // This slot's own set-up and the base's must both be done.
        return finished && super.isInitialized();
    }

    public ChildNode getOwnerNode()
    {
        return owner;
    }

    public int getIndex()
    {
        return index;
    }

    public boolean isClipSlot()
    {
        return false;
    }

    private ChildNode owner;
    private int index;
    private boolean finished;
}
