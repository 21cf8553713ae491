package unnamed;

/**
 * A node seen as the layout of a device.
 */
public interface LayoutRef
{
}
