package unnamed;

/**
 * The channel of a track, by what it carries.
 */
public class TrackChannel
{
    private ChannelType type;

    public TrackChannel(final ChannelType type)
    {
        // Goes through setType so construction applies the same non-null check.
        setType(type);
    }

    public ChannelType getType()
    {
        return type;
    }

    public void setType(final ChannelType type)
    {
        assert Checks.checkArgument(type != null);
        this.type = type;
    }
}
