package unnamed;

/**
 * How a clip's content repeats along the clip: a lead-in, then repetitions of one length.
 */
public class ShapeCurve
{
    private final double startOffset;
    private final double endOffset;

    public ShapeCurve(final double startOffset, final double endOffset)
    {
        // The repetition length must be positive; offsetAt divides by it.
        assert Checks.checkArgument(endOffset > 0.0);
        this.startOffset = startOffset;
        this.endOffset = endOffset;
    }

    /**
     * The time since the current repetition began, for a time from the clip start. On the boundary
     * between two repetitions, reverse counts the time as the end of the earlier one.
     */
    public double offsetAt(final double time, final boolean reverse)
    {
        final double local = time - startOffset;
        // Floor, not %, keeps the offset in [0, length) before the lead-in too: local -1 with
        // length 4 gives 3.
        final double offset = local - Math.floor(local / endOffset) * endOffset;
        // With start 1 and length 4, time 9 gives 0, or 4 when reverse; time 1 gives 0 either way.
        return reverse && offset == 0.0 && local > 0.0 ? endOffset : offset;
    }

    /** The lead-in before the first repetition. */
    public double getStartOffset()
    {
        return startOffset;
    }

    /** The length of one repetition. */
    public double getEndOffset()
    {
        return endOffset;
    }
}
