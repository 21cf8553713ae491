package unnamed;

/**
 * The order condition of a note: on the first pass or not, after a played or skipped previous note (overall,
 * on the same channel or the same key), or in a fill.
 */
public enum OrderCondition
{
    /**
     * Each condition is followed by its negation, the NOT_ form.
     */
    FIRST,
    NOT_FIRST,
    PREV,
    NOT_PREV,
    PREV_CHANNEL,
    NOT_PREV_CHANNEL,
    PREV_KEY,
    NOT_PREV_KEY,
    FILL,
    NOT_FILL
}
