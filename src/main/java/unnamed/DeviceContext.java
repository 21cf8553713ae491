package unnamed;

/**
 * The device an inspector or device view shows: its name and the settings its header switches.
 */
public interface DeviceContext extends HistoryContext
{
    /**
     * The device's name, as the inspector or view header shows it.
     */
    String getName();

    /** Whether the device is active, as the header's power toggle switches it. */
    DeviceSetting getActiveSetting();

    /** The device's option setting, or null when it has none. */
    DeviceSetting getOptionSetting();
}
