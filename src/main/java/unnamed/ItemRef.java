package unnamed;

/**
 * A node seen as an item of a device.
 */
public interface ItemRef
{
}
