package unnamed;

import java.util.function.Function;
import java.util.function.Supplier;

public interface StringSource extends Supplier<String>, BoolSetting {
    /** Whether the text can change while it is shown, so that it must be followed rather than copied. */
    boolean isObservable();
    default String asString() {
        // Casts whatever getValue returns, so the value must be a String or null.
        return (String) getValue();
    }

    default StringSource toUpperCase() {
        // Returns a mapped view rather than a string. A null value reaching String::toUpperCase
        // would throw.
        return mapped(String::toUpperCase);
    }

    default TextBinding asBinding() {
        // The binding starts with an empty string.
        var guard = new StringSourceBinding(this, "");
        return guard;
    }

    default StringSource mapped(final Function<String, String> f) {
        return StringMapping.mapped(this, f);
    }

    default StringPair combine(final StringSource other) {
        return new StringPair(this, other);
    }

    @Override
    default String get() {
        return asString();
    }
}
