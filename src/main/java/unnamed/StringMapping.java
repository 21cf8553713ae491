package unnamed;

import java.util.function.Function;

/**
 * Read-only string sources that map the value of another source.
 */
public final class StringMapping {

    private StringMapping() {
    }

    public static StringSource mapped(final StringSource source, final Function<String, String> f) {
        return new StringSource() {
            @Override
            public Object getValue() {
                // The function runs on every read and nothing is cached, so the result always
                // follows the current value of the source.
                return f.apply(source.asString());
            }

            @Override
            public boolean isObservable() {
                return source.isObservable();
            }

            @Override
            public boolean isSettable() {
                // There is no way back from a mapped value to the source's value, so writes are
                // refused.
                return false;
            }

            @Override
            public void setValue(final Object value) {
                throw new IllegalStateException("Not settable");
            }
        };
    }
}
