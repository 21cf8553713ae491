package unnamed;

/**
 * The range of a parameter whose values change smoothly, so that curves can be drawn through them.
 */
public class ContinuousParam extends ParamRange
{
    public ContinuousParam(final double minValue, final double maxValue, final RangeDomain domain)
    {
        // Min, max and domain pass unchanged to ParamRange; no extra checks are made here.
        super(minValue, maxValue, domain);
    }
}
