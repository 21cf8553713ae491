package unnamed;

import com.drarovan.ramona.core.EnumValue;

/**
 * The operating systems the program runs on.
 */
public enum OperatingSystemKind implements EnumValue
{
    WINDOWS("Windows"),
    MAC("macOS"),
    LINUX("Linux");

    private final String label;

    OperatingSystemKind(final String label)
    {
        // applyTo passes this label to the context, so renaming a constant leaves the label
        // unchanged.
        this.label = label;
    }

    @Override
    public void applyTo(final EnumValueContext context)
    {
        context.setLabel(label);
    }
}
