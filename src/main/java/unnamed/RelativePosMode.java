/*
 * Singleton enum parameter type whose values are all RelativePosition constants. Applying a value
 * casts the context's value to RelativePosition and lets that constant apply itself to the
 * context.
 */
package unnamed;

/**
 * Defines the options for the relative position.
 */
public class RelativePosMode extends EnumParameterType {
    public static final RelativePosMode INSTANCE = new RelativePosMode();

    private RelativePosMode() {
        super("relative_pos", 934);
    }

    public RelativePosition[] getValues() {
        return RelativePosition.values();
    }

    @Override
    protected void applyValue(EnumValueContext input) {
        final RelativePosition value = ((RelativePosition) input.getValue());
        value.apply(input);
    }

    @Override
    public com.drarovan.ramona.core.EnumValue[] getEnumValues() {
        return getValues();
    }

}
