package unnamed;

/**
 * Maps between the domain of a parameter range and the range's units, through a scale.
 */
public class CurveMapper
{
    private final ParamRange range;
    private final ValueScale scale;

    public CurveMapper(final ParamRange range, final ValueScale scale)
    {
        assert Checks.check(range != null && scale != null);
        this.range = range;
        this.scale = scale;
    }

    /** The value in the range's units of a place in its domain. */
    public double mapBack(final double value)
    {
        final RangeDomain domain = range.getDomain();
        // Example: start 10, factor 2, value 14 gives scale.apply(2.0). A zero factor gives an
        // infinite or NaN fraction.
        return scale.apply((value - domain.getStart()) / domain.getScaleFactor());
    }

    /** The place in the range's domain of a value in its units. */
    public double unmap(final double position)
    {
        final RangeDomain domain = range.getDomain();
        // The inverse of mapBack when scale.invert undoes scale.apply.
        return domain.getStart() + scale.invert(position) * domain.getScaleFactor();
    }
}
