package unnamed;

import com.drarovan.flt.prefs.ChannelMode;

/**
 * An audio input port of a signal node, mono or stereo.
 */
public class AudioInput extends Port
{
    public static AudioInput create (final String name, final ChannelMode channelMode)
    {
        // The name and channel mode are checked only with assertions on; the constructor itself
        // takes nulls.
        assert Preconditions.check (name != null && channelMode != null);
        return new AudioInput (name, channelMode);
    }

    /**
     * Protected, so subclasses and this package can build ports without the factory's check.
     */
    protected AudioInput (final String name, final ChannelMode channelMode)
    {
        super (name);
        this.channelMode = channelMode;
    }

    public ChannelMode getChannelMode ()
    {
        return channelMode;
    }

    private final ChannelMode channelMode;
}
