package unnamed;

/**
 * The channel a target plays notes on, 0 to 15.
 */
public class ChannelSettings
{
    private int channel;

    public int getChannel()
    {
        return channel;
    }

    public void setChannel(final int channel)
    {
        // The range is enforced only with assertions on; otherwise any int is stored.
        assert Preconditions.check(channel >= 0 && channel <= 15);
        this.channel = channel;
    }
}
