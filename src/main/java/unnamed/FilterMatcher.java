package unnamed;

/**
 * Tells whether a value matches a filter.
 */
public interface FilterMatcher {

    /**
     * Gets the value as Object, whatever its type.
     */
    boolean matches(Object value);
}
