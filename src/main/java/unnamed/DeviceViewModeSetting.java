/*
 * Singleton enum setting whose choices are every DeviceViewMode constant. Applying a setting value
 * casts its selected entry to DeviceViewMode and lets that mode apply itself to the value.
 */
package unnamed;

public class DeviceViewModeSetting extends EnumSetting {

    public static final DeviceViewModeSetting INSTANCE = new DeviceViewModeSetting();

    private DeviceViewModeSetting() {
        super("plugin_device_view_mode", 1272);
    }

    public DeviceViewMode[] getModes() {
        return DeviceViewMode.values();
    }

    @Override
    protected void applyMode(final SettingValue newMode) {
        ((DeviceViewMode)newMode.getSelected()).applyTo(newMode);
    }

    @Override
    public com.drarovan.ramona.core.EnumValue[] getValues() {
        return this.getModes();
    }

}
