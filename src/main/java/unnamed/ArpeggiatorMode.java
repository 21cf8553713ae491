/*
 * Singleton enum type whose values are the ArpeggiatorModeValue constants; applying a mode casts
 * the context's value to that type and lets the value apply itself.
 */
package unnamed;

import com.drarovan.ramona.core.EnumValue;

public class ArpeggiatorMode extends EnumType {

    public static final ArpeggiatorMode INSTANCE = new ArpeggiatorMode();

    private ArpeggiatorMode() {
        super("arpeggiator_mode", 3519);
    }

    public ArpeggiatorModeValue[] getModes() {
        return ArpeggiatorModeValue.values();
    }

    @Override
    protected void applyMode(EnumValueContext mode) {
        ((ArpeggiatorModeValue) mode.getValue()).applyTo(mode);
    }

    @Override
    public EnumValue[] getValues() {
        return getModes();
    }
}
