package unnamed;

/**
 * A widget that lays the entries of a device source out as a grid of items.
 */
public interface DeviceGridLayout
{
    /**
     * The device source whose entries the grid lays out.
     */
    DeviceSource getModel();
}
