package unnamed;

/**
 * Something that can be plugged into a socket slot of a device.
 */
public interface SocketBase
{
}
