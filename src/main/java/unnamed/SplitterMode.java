package unnamed;

/**
 * What the split value of a split panel sets.
 */
public enum SplitterMode
{
    /**
     * The split panel's default; the split value is the second part's size.
     */
    SPLITTER_SETS_SECOND_SIZE,
    SPLITTER_SETS_SECOND_PROPORTION
}
