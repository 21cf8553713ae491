package unnamed;

/**
 * The slot between two items of a tree node, where an item may be inserted; -1 stands for no item
 * before or after it.
 */
public class TreeSlot implements Slot
{
    private final int predecessor;

    private final int successor;

    private final TreeNode owner;

    public TreeSlot(final int predecessor, final int successor, final TreeNode owner)
    {
        // -1 is the only negative index allowed and means no item on that side; a slot needs its
        // owning node.
        assert Preconditions.check(owner != null && predecessor >= -1 && successor >= -1);
        this.predecessor = predecessor;
        this.successor = successor;
        this.owner = owner;
    }

    public int getPredecessor()
    {
        return predecessor;
    }

    public int getSuccessor()
    {
        return successor;
    }

    public TreeNode getOwner()
    {
        return owner;
    }

    /** A tree slot belongs to no track: it is its own slot. */
    @Override
    public SlotView getTrackSlot()
    {
        return this;
    }
}
