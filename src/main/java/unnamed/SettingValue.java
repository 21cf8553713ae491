package unnamed;

import com.drarovan.ramona.core.EnumValue;

/**
 * The context in which a value of an {@link EnumSetting} describes itself; the selected value is the
 * one described.
 */
public class SettingValue extends ValueBuilder
{
    public SettingValue(final EnumValue value, final int id)
    {
        super(value, id);
    }

    public EnumValue getSelected()
    {
        // The selected value is simply the value this context was built with.
        return getValue();
    }
}
