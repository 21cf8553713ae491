package unnamed;

/**
 * Looks up the values nearest to a value among a sorted set; negative infinity means there is none.
 */
public interface PositionLookup
{
    /**
     * Callers test for Double.NEGATIVE_INFINITY, not null, when nothing is found.
     */
    double nearest(double value);

    /** The least value at or above the value. */
    double ceiling(double value);

    /** The least value strictly above the value. */
    double higher(double value);

    /** The greatest value at or below the value. */
    double floor(double value);

    /** The greatest value strictly below the value. */
    double lower(double value);
}
