package unnamed;

/**
 * A node seen as the channel of a device.
 */
public interface ChannelRef
{
}
