package unnamed;

/**
 * How a path is matched against the paths of the model: exactly, or fuzzily by its segments.
 */
public enum PathMatchMode
{
    /**
     * Passed with the segments when PathFactory creates a SubPathNode.
     */
    EXACT,
    FUZZY
}
