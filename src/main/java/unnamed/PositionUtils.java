package unnamed;

/**
 * Conversions between raw positions and times.
 */
public final class PositionUtils
{
    private PositionUtils()
    {
    }

    /** The time of the raw position counted from the reference time in the given time base. */
    public static double toTime(final RawPosition raw, final double referenceTime, final double timeBase)
    {
        assert Preconditions.check(timeBase > 0.0);
        // For example, 960 units at time base 480 from reference 2.0 gives time 4.0.
        return referenceTime + raw.getUnits() / timeBase;
    }

    /** The raw position of the time counted from the reference time in the given time base. */
    public static RawPosition toRaw(final double time, final double referenceTime, final double timeBase)
    {
        assert Preconditions.check(timeBase > 0.0);
        // The inverse of toTime: time 4.0 from reference 2.0 at base 480 gives 960 units.
        return new RawPosition((time - referenceTime) * timeBase);
    }
}
