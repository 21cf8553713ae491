package unnamed;

/**
 * A channel in a slot of a rack's grid.
 */
public class Channel
{
    private final ChannelRack owner;

    private final int slot;

    public Channel(final ChannelRack owner, final int slot)
    {
        // The owner must be non-null and the slot within 0 to 15, below ChannelGrid.SLOTS.
        assert Preconditions.check(owner != null && slot >= 0 && slot < ChannelGrid.SLOTS);
        this.owner = owner;
        this.slot = slot;
    }

    public ChannelRack getOwner()
    {
        return owner;
    }

    public int getSlot()
    {
        return slot;
    }
}
