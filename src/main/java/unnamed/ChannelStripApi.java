package unnamed;

/**
 * A theme node that describes a channel strip: its ports, timing, audio links, level and routing.
 */
public interface ChannelStripApi
{
}
