package unnamed;

import com.drarovan.ramona.core.EnumValue;

/**
 * How a plug-in device is shown: by its parameters or in the plug-in's own window.
 */
public enum DeviceViewMode implements EnumValue
{
    PARAMETERS("Parameters"),
    PLUGIN_WINDOW("Plug-in Window");

    private final String label;

    DeviceViewMode(final String label)
    {
        this.label = label;
    }

    @Override
    public void applyTo(final EnumValueContext context)
    {
        // Labels are fixed English text and are applied as they are.
        context.setLabel(label);
    }
}
