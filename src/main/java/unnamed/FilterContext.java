package unnamed;

/**
 * Creates the matcher of a filter text for a key.
 */
public interface FilterContext {

    /**
     * Gives the matcher for one key and its filter text.
     */
    FilterMatcher createFilter(String key, String filter);
}
