package unnamed;

/**
 * A node seen as the region of a device.
 */
public interface RegionRef
{
}
