package unnamed;

/**
 * Makes the automation points that edits of clip automation write.
 */
public final class AutomationPointFactory
{
    /**
     * Only the static method is used; no instance is ever made.
     */
    private AutomationPointFactory()
    {
    }

    /** A copy of the lane's points from the source range to the target range. */
    public static AutomationPoint create(final AutomationLane lane, final double sourceStart, final double sourceEnd, final double startValue,
                                         final double endValue, final double targetStart, final double targetEnd, final boolean replace)
    {
        // The arguments keep the same order as the constructor's, which asserts that neither range
        // runs backwards.
        return new AutomationRangeCopy(lane, sourceStart, sourceEnd, startValue, endValue, targetStart, targetEnd, replace);
    }
}
