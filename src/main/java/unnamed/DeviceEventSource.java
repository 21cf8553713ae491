package unnamed;

/**
 * A device that is the source of the device events it posts.
 */
public interface DeviceEventSource
{
}
