package unnamed;

/**
 * A source of one value.
 */
public interface ValueSource {

    Object getValue();

    /**
     * Turns a value into a double: numbers by their value, booleans as 1 or 0, anything else as NaN.
     */
    default double toDouble(final Object value) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Boolean) {
            return ((Boolean) value) ? 1.0 : 0.0;
        }
        // Null, strings and any other type give NaN, so callers check with Double.isNaN.
        return Double.NaN;
    }
}
