package unnamed;

/**
 * What a track's channel carries: audio, or notes played by an instrument.
 */
public enum ChannelType
{
    /**
     * Ordinals are AUDIO 0 and INSTRUMENT 1, so reordering changes any stored ordinal.
     */
    AUDIO,
    INSTRUMENT
}
