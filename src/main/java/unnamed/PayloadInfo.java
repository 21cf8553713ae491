package unnamed;

/**
 * A note's step pattern packed in one int: bits 16 and up hold the number of steps, the low 16 bits the steps
 * that play (bit i for step i).
 */
public class PayloadInfo
{
    /**
     * Unsigned shift, so a set top bit gives a count up to 65535, never a negative one. Example:
     * 0x0004000B gives 4.
     */
    public static int getLength(int pattern)
    {
        return pattern >>> 16;
    }

    public static boolean isSet(int pattern, int step)
    {
        // Only steps 0 to 15 fit in the low 16 bits; the check runs only with assertions enabled.
        assert Preconditions.checkArgument(step >= 0 && step < 16);
        // With 0x0004000B, steps 0, 1 and 3 play. Without assertions, steps 16 to 31 read count
        // bits, and Java takes a shift count modulo 32.
        return (pattern & (1 << step)) != 0;
    }

    /**
     * How far the payload's content is shifted against its start, in time units.
     */
    public double getOffset()
    {
        return offset;
    }

    public void setOffset(final double offset)
    {
        this.offset = offset;
    }

    private double offset;

    /** The number of steps of a packed pattern, as {@link #getLength(int)}. */
    public static int getStepCount(int pattern)
    {
        // Same result as getLength.
        return getLength(pattern);
    }

    /** Whether the step plays in a packed pattern, as {@link #isSet(int, int)}. */
    public static boolean isStepActive(int pattern, int step)
    {
        return isSet(pattern, step);
    }

    /** The pitch a note sounds at once its probability offset is applied. */
    public static double applyProbability(final double pitch, final double probability)
    {
        // Plain addition; the result is not clamped.
        return pitch + probability;
    }

    /** The value a marker reaches at the fraction of its duration. */
    public static double valueAt(final ValueMarker marker, final double fraction)
    {
        // Fraction 0 gives the marker's value and 1 its value plus delta, both through
        // MathUtils.clampUnit.
        return MathUtils.clampUnit(marker.getValue() + marker.getDelta() * fraction);
    }

    /** The value a marker ends at after moving by delta. */
    public static double endValue(final double value, final double delta)
    {
        // The same result as valueAt with fraction 1.
        return MathUtils.clampUnit(value + delta);
    }

    /** The packed step pattern and whether it is shown. */
    public void setPattern(final int pattern, final boolean visible)
    {
        // The pattern is stored packed and unchecked; both values are set together.
        this.pattern = pattern;
        this.patternVisible = visible;
    }

    /**
     * Returns the whole packed pattern, not the step count; pass it to getStepCount for that.
     */
    public int getPatternCount()
    {
        return pattern;
    }

    public boolean isPatternVisible()
    {
        return patternVisible;
    }

    /** The chance that the payload plays, from 0 to 1, and whether chance is in use. */
    public void setChance(final boolean enabled, final double chance)
    {
        // Only a negative chance is asserted against, and only with assertions enabled.
        assert Preconditions.checkArgument(chance >= 0.0);
        this.chanceEnabled = enabled;
        this.chance = chance;
    }

    public boolean isChanceEnabled()
    {
        return chanceEnabled;
    }

    public double getChance()
    {
        return chance;
    }

    /** The start marker shown in front of the label, null for none. */
    public void setMarkerKind(final com.drarovan.flt.widget.core.timeline.renderer.MarkerKind markerKind)
    {
        this.markerKind = markerKind;
    }

    public com.drarovan.flt.widget.core.timeline.renderer.MarkerKind getMarkerKind()
    {
        return markerKind;
    }

    public boolean hasMarker()
    {
        return markerKind != null;
    }

    /** How long the payload lasts; 0 for a payload without duration. */
    public void setDuration(final double duration)
    {
        this.duration = duration;
    }

    public boolean hasDuration()
    {
        // A negative duration counts as none, like 0.
        return duration > 0.0;
    }

    /** The indexes the payload may play at, from low to high; -1 for both leaves them unbounded. */
    public void setBounds(final int low, final int high)
    {
        // Any negative value, not only -1, leaves that side unbounded, since the checks below test
        // below 0.
        this.low = low;
        this.high = high;
    }

    /** Whether the index lies at or above the low bound; undecided while there is none. */
    public TriState getMinBound(final int index)
    {
        if (low < 0)
        {
            return TriState.Undecided;
        }
        // The low bound itself counts as inside.
        return index >= low ? TriState.Yes : TriState.No;
    }

    /** Whether the index lies at or below the high bound; undecided while there is none. */
    public TriState getMaxBound(final int index)
    {
        if (high < 0)
        {
            return TriState.Undecided;
        }
        // The high bound itself counts as inside.
        return index <= high ? TriState.Yes : TriState.No;
    }

    /**
     * Whether the index lies within both bounds, each edge counted as inside where its flag says so;
     * undecided while there are no bounds.
     */
    public TriState getBound(final int index, final boolean includeLow, final boolean includeHigh)
    {
        // Both bounds must be set; with one missing the answer is undecided, even for an index
        // outside the other.
        if (low < 0 || high < 0)
        {
            return TriState.Undecided;
        }
        // With low 2 and high 5: index 2 with includeLow false gives No; index 5 with includeHigh
        // true gives Yes.
        final boolean aboveLow = includeLow ? index >= low : index > low;
        final boolean belowHigh = includeHigh ? index <= high : index < high;
        return aboveLow && belowHigh ? TriState.Yes : TriState.No;
    }

    /**
     * 0 means no steps and none playing.
     */
    private int pattern;
    private boolean patternVisible;
    private boolean chanceEnabled;
    /**
     * A new payload has chance 1 but chance use off.
     */
    private double chance = 1.0;
    private com.drarovan.flt.widget.core.timeline.renderer.MarkerKind markerKind;
    private double duration;
    /**
     * -1 means no bound on that side.
     */
    private int low = -1;
    private int high = -1;
}
