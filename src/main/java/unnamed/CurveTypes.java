package unnamed;

/**
 * The curve types that edits use when none is chosen.
 */
public final class CurveTypes
{
    /** The curve of values that edit actions reset. */
    public static final CurveType defaultCurve = CurveType.STRAIGHT;

    /**
     * Never instantiated; the class only holds the default curve type.
     */
    private CurveTypes()
    {
    }
}
