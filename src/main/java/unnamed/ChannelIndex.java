package unnamed;

/**
 * The index of a channel: its group, its number in the group and its voice.
 */
public final class ChannelIndex
{
    private final int group;
    private final int channel;
    private final int voice;

    private ChannelIndex(final int group, final int channel, final int voice)
    {
        this.group = group;
        this.channel = channel;
        this.voice = voice;
    }

    public static ChannelIndex of(final int group, final int channel, final int voice)
    {
        return new ChannelIndex(group, channel, voice);
    }

    @Override
    public boolean equals(final Object other)
    {
        // All three numbers must match, so an index can serve as a map key.
        return other instanceof ChannelIndex && ((ChannelIndex) other).group == group
            && ((ChannelIndex) other).channel == channel && ((ChannelIndex) other).voice == voice;
    }

    @Override
    public int hashCode()
    {
        // Example: group 1, channel 2, voice 3 gives (31 + 2) * 31 + 3 = 1026. Overflow wraps,
        // which only changes the hash.
        return (group * 31 + channel) * 31 + voice;
    }

    @Override
    public String toString()
    {
        // Example: "1/2/3".
        return group + "/" + channel + "/" + voice;
    }
}
