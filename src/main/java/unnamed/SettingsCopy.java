package unnamed;

/**
 * Groove settings (division, feel, amount, offset, ratio, spread, depth, time base): the concrete
 * class of {@link AbstractParameter8}, created by {@link ParameterIds}.
 */
public class SettingsCopy extends AbstractParameter8
{
    /** Starts straight, in sixteenths, measured against the original time. */
    public SettingsCopy()
    {
        // These run after the base constructor, so they override whatever it gave the fields.
        division = RateDivision.SIXTEENTH;
        feel = GrooveFeel.STRAIGHT;
        timeBase = TimeBase.ORIGINAL;
    }
}
