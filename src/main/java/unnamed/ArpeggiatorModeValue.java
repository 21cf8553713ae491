package unnamed;

import com.drarovan.ramona.core.EnumValue;

/**
 * The orders in which the arpeggiator plays the held notes.
 */
public enum ArpeggiatorModeValue implements EnumValue
{
    UP("Up"),
    DOWN("Down"),
    UP_DOWN("Up/Down"),
    DOWN_UP("Down/Up"),
    AS_PLAYED("As Played"),
    RANDOM("Random");

    /**
     * Shown text, apart from the constant name: UP_DOWN shows as "Up/Down".
     */
    private final String label;

    ArpeggiatorModeValue(final String label)
    {
        this.label = label;
    }

    @Override
    public void applyTo(final EnumValueContext context)
    {
        // Only the label is set on the context.
        context.setLabel(label);
    }
}
