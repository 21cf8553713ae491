package unnamed;

/**
 * How a number is edited and shown: the curve its control follows, its unit and its name.
 */
public class ValueSpec
{
    public ValueSpec(final CurveType curve, final UnitType unit, final String name)
    {
        // Curve and unit are checked only with assertions enabled; name may be null.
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

    /**
     * Applies a tempo change from baseTempo to tempo to the events of a region: with
     * TempoApplyMode.SECONDS the events keep their place in seconds, so their places and lengths in
     * beats, measured from the region start, scale by tempo / baseTempo; with BEATS they stay.
     */
    public static void applyTempo(final java.util.List<ObjectValue> events, final Region region, final TempoApplyMode mode, final boolean keepPitch, final boolean keepLength, final boolean followGrid, final double tempo, final double baseTempo, final Runnable afterChange)
    {
        // BEATS, or a tempo or base tempo of zero or below, leaves the events untouched and skips
        // afterChange.
        if (mode == TempoApplyMode.BEATS || tempo <= 0.0 || baseTempo <= 0.0)
            return;
        // For example, tempo 120 over base 100 gives ratio 1.2.
        final double ratio = tempo / baseTempo;
        for (final ObjectValue event : events)
            scale(event, region.getStartBeats(), ratio);
        // Runs once after all events, not once per event.
        if (afterChange != null)
            afterChange.run();
    }

    /**
     * Stretches an event of a region that plays at the region's tempo so that it plays at the
     * given tempo: its length scales by tempo over the region's tempo, from its start.
     */
    public static void stretchEvent(final ObjectValue event, final Region region, final double tempo, final boolean keepPitch, final boolean keepLength, final boolean round, final Runnable afterChange)
    {
        if (region.getTempo() <= 0.0 || tempo <= 0.0)
            return;
        final double length = event.getEnd() - event.getStart();
        // For example, length 4 beats, tempo 90, region tempo 120: 4 * 90 / 120 - 4 = -1.
        double change = length * tempo / region.getTempo() - length;
        if (round)
            change = BeatMath.round(change);
        event.trimBy(change);
        if (afterChange != null)
            afterChange.run();
    }

    private static void scale(final ObjectValue event, final double origin, final double ratio)
    {
        final double start = event.getStart();
        final double length = event.getEnd() - start;
        // Moves the start to origin + (start - origin) * ratio; origin 8, start 10, ratio 1.5
        // gives 11, a shift of 1.
        event.shiftBy((start - origin) * ratio + origin - start);
        // Trims by length * (ratio - 1): length 2 at ratio 1.5 gives +1.
        event.trimBy(length * ratio - length);
    }
}
