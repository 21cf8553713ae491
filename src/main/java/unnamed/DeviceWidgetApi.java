package unnamed;

/**
 * A device widget node that can be copied.
 */
public interface DeviceWidgetApi
{
    /**
     * The copy is given as an AbstractItem.
     */
    AbstractItem copy();
}
