package unnamed;

/**
 * Which channels a note filter lets through.
 */
public enum ChannelFilter
{
    /**
     * The sole constant, so a filter always lets every channel through.
     */
    ALL_CHANNELS
}
