package unnamed;

/**
 * An object that is of one kind of device and may count as others through its type mask.
 */
public interface DeviceTyped {

    DeviceType getDeviceType();

    /**
     * Can be true for kinds other than getDeviceType, through the type mask.
     */
    boolean matchesType(DeviceType type);

    int getTypeMask();
}
