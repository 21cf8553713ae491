package unnamed;

/**
 * A slot that belongs to a track: it gives the slot of its track.
 */
public interface Slot extends SlotView
{
    SlotView getTrackSlot();

    /** The slot between two items of the tree node. */
    static Slot create(final int predecessor, final int successor, final TreeNode owner)
    {
        // Each call makes a new TreeSlot, so two calls never return the same object.
        return new TreeSlot(predecessor, successor, owner);
    }
}
