package unnamed;

/**
 * The content object that a device or device widget shows.
 */
public interface DeviceContent
{
}
