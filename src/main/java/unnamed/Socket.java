package unnamed;

/**
 * A socket of a device, as its socket slots hold it.
 */
public interface Socket extends SocketBase
{
}
