/*
 * Read-only property adapter: reading applies the given Function to the object, and any write
 * throws IllegalStateException.
 */
package unnamed;

import java.util.function.Function;

public class FunctionBackedProperty extends PropertyAdapter {
    private final Function function;

    public FunctionBackedProperty(final BoolSetting boolSetting, final Function function) {
        super(boolSetting);
        this.function = function;
    }

    @Override
    public Object readValue(final Object o) {
        return this.function.apply(o);
    }

    @Override
    public Object writeValue(final Object o) {
        throw new IllegalStateException("Not settable");
    }
}
