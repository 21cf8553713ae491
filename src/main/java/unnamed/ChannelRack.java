package unnamed;

/**
 * What holds channels: the grid of its sixteen channel slots; a channel put into a slot is added
 * to it.
 */
public interface ChannelRack
{
    /**
     * The grid whose slots take the channels that addChannel receives.
     */
    ChannelGrid getChannelGrid();

    /** Takes the channel that was just put into a slot of its grid. */
    void addChannel(Channel channel);
}
