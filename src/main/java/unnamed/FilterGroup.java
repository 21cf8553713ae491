package unnamed;

/**
 * A group that a filter matcher can be applied to as a whole.
 */
public interface FilterGroup {

    /**
     * True when the group as a whole matches the matcher.
     */
    boolean matches(FilterMatcher matcher);
}
