package unnamed;

import com.drarovan.ramona.core.EnumValue;

/**
 * Descriptor of an enum setting: an enum kind whose values describe themselves as the selected value
 * of a {@link SettingValue}.
 */
public abstract class EnumSetting extends EnumType
{
    protected EnumSetting(final String name, final int id)
    {
        super(name, id);
    }

    @Override
    protected EnumValueContext createContext(final EnumValue value, final int id)
    {
        // Contexts are SettingValue, and the cast in applyMode relies on that.
        return new SettingValue(value, id);
    }

    @Override
    protected void applyMode(final EnumValueContext context)
    {
        // This cast throws if createContext ever returns another type.
        applyMode((SettingValue) context);
    }

    protected abstract void applyMode(SettingValue value);
}
