package unnamed;

import com.drarovan.ramona.core.Property;

/**
 * A setting of a device as a view shows it: its value and whether it can be changed now.
 */
public class DeviceSetting
{
    public DeviceSetting(final Object value, final Property enabledState)
    {
        // Both are required. The value is an Object, so callers cast it to the setting's type.
        assert Preconditions.check(value != null && enabledState != null);
        this.value = value;
        this.enabledState = enabledState;
    }

    public Object getValue()
    {
        return value;
    }

    /** A Boolean property: true while the setting can be changed. */
    public Property getEnabledState()
    {
        return enabledState;
    }

    private final Object value;
    private final Property enabledState;
}
