package unnamed;

import com.drarovan.ramona.core.EnumValue;

/**
 * Where something goes relative to another: before or after it.
 */
public enum RelativePosition implements EnumValue
{
    BEFORE("Before"),
    AFTER("After");

    private final String label;

    RelativePosition(final String label)
    {
        this.label = label;
    }

    public void apply(final EnumValueContext context)
    {
        // Each constant's label is the fixed English word it was declared with.
        context.setLabel(label);
    }

    @Override
    public void applyTo(final EnumValueContext context)
    {
        // Delegates to apply, so both set the same label.
        apply(context);
    }
}
