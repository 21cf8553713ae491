package unnamed;

import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/**
 * An on/off value of a device, read and written through the device's own getter and setter.
 */
public class DeviceToggle implements ToggleValue, ToggleSource
{
    public DeviceToggle(final BooleanSupplier getter, final Consumer<Boolean> setter)
    {
        assert Preconditions.check(getter != null && setter != null);
        this.getter = getter;
        this.setter = setter;
    }

    @Override
    public boolean isToggled()
    {
        // Reads through the getter on every call and caches nothing, so the result always follows
        // the device.
        return getter.getAsBoolean();
    }

    @Override
    public void setToggled(final boolean toggled)
    {
        // The value is boxed to pass it to the Consumer.
        setter.accept(toggled);
    }

    private final BooleanSupplier getter;
    private final Consumer<Boolean> setter;
}
