package unnamed;

/**
 * The sixteen channel slots of a rack, with the index of the slot chosen last; inserting a channel
 * fills a slot, chooses it and adds the channel to the rack.
 */
public class ChannelGrid
{
    /**
     * Slots are indexed 0 to 15.
     */
    public static final int SLOTS = 16;

    private final ChannelRack owner;

    private final Channel[] channels = new Channel[SLOTS];

    /**
     * -1 means no slot has been chosen.
     */
    private final ObservedSetting<Integer> indexValue = new ObservedSetting<>(-1);

    public ChannelGrid(final ChannelRack owner)
    {
        this.owner = owner;
    }

    /** The index of the chosen slot, -1 while none is. */
    public ObservedSetting<Integer> getIndexValue()
    {
        return indexValue;
    }

    /** The channel in the slot, or null. */
    public Channel getChannel(final int index)
    {
        // An index outside 0 to 15 throws ArrayIndexOutOfBoundsException; an empty slot gives
        // null.
        return channels[index];
    }

    /** Puts a new channel into the slot, in place of the one there, and chooses the slot. */
    public Channel insertChannel(final int index)
    {
        // Checked before anything changes, so a bad index leaves the grid and rack untouched.
        if (index < 0 || index >= SLOTS)
        {
            throw new IllegalArgumentException("slot " + index);
        }
        // The slot is filled, then chosen, then the rack is told, so during addChannel both
        // getChannel and the index already show the new channel.
        channels[index] = new Channel(owner, index);
        indexValue.set(index);
        owner.addChannel(channels[index]);
        return channels[index];
    }
}
