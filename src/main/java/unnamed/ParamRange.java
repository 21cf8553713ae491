package unnamed;

/**
 * The range of values a parameter takes, and the domain it maps onto.
 */
public class ParamRange implements ValueLike
{
    private final double minValue;
    private final double maxValue;
    private final RangeDomain domain;

    public ParamRange(final double minValue, final double maxValue, final RangeDomain domain)
    {
        // Evaluated only when assertions are enabled; equal bounds pass, the condition is false
        // for a NaN bound, and with assertions off an inverted range or a null domain is stored.
        assert Checks.check(maxValue >= minValue && domain != null);
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.domain = domain;
    }

    public double getMinValue()
    {
        return minValue;
    }

    public double getMaxValue()
    {
        return maxValue;
    }

    public RangeDomain getDomain()
    {
        return domain;
    }
}
