package unnamed;

/**
 * How a number is edited and shown: the curve its control follows, its unit and its name.
 */
public class ValueSpec
{
    public ValueSpec(final CurveType curve, final UnitType unit, final String name)
    {
        assert Preconditions.check(curve != null && unit != null);
        this.curve = curve;
        this.unit = unit;
        this.name = name;
    }

    public CurveType getCurve()
    {
        return curve;
    }

    public UnitType getUnit()
    {
        return unit;
    }

    public String getName()
    {
        return name;
    }

    private final CurveType curve;
    private final UnitType unit;
    private final String name;
}
