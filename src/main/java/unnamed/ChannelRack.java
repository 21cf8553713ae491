package unnamed;

/**
 * What holds channels: the grid of its sixteen channel slots.
 */
public class ChannelRack
{
    private final ChannelGrid grid = new ChannelGrid(this);

    public ChannelGrid getChannelGrid()
    {
        return grid;
    }
}
