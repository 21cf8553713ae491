package unnamed;

/**
 * The shape of a curve between two values, and the scale a value is shown on.
 */
public enum CurveType
{
    STRAIGHT, LINEAR, NORMAL, DECIBEL;

    /**
     * The id the curve type is encoded as: its position in the list above.
     */
    public int getId()
    {
        // Tied to declaration order: reordering or inserting constants changes the encoded ids.
        return ordinal();
    }
}
