package unnamed;

/**
 * An item of a device list, known by the name the list shows.
 */
public interface ItemDescriptor
{
    /**
     * The text the device list displays for this item.
     */
    String getName();
}
