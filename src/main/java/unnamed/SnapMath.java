package unnamed;

import java.util.List;

/**
 * Searches of snap points around a position.
 */
public final class SnapMath
{
    private SnapMath()
    {
    }

    /** The candidate nearest to the position (the first of equally near ones), or null when there is none. */
    public static Double findNearest(final List<Double> candidates, final double position)
    {
        Double nearest = null;
        for (final Double candidate : candidates)
        {
            // The strict < keeps the first of equally near candidates. For example, position 5
            // with candidates 3 and 7 gives 3.
            if (nearest == null || Math.abs(candidate - position) < Math.abs(nearest - position))
                nearest = candidate;
        }
        return nearest;
    }

    /** The nearest marker strictly after the position, or null. */
    public static SnapMarker findNext(final List<SnapMarker> markers, final double position)
    {
        return find(markers, position, true, false);
    }

    /** The nearest secondary marker strictly after the position, or null. */
    public static SnapMarker findNextSecondary(final List<SnapMarker> markers, final double position)
    {
        return find(markers, position, true, true);
    }

    /** The nearest marker strictly before the position, or null. */
    public static SnapMarker findPrevious(final List<SnapMarker> markers, final double position)
    {
        return find(markers, position, false, false);
    }

    /** The nearest secondary marker strictly before the position, or null. */
    public static SnapMarker findPreviousSecondary(final List<SnapMarker> markers, final double position)
    {
        return find(markers, position, false, true);
    }

    /**
     * This is one linear pass, so the list need not be sorted. A marker exactly at the position
     * never matches.
     */
    private static SnapMarker find(final List<SnapMarker> markers, final double position, final boolean after, final boolean secondaryOnly)
    {
        SnapMarker found = null;
        for (final SnapMarker marker : markers)
        {
            // The filter runs before the position is read, so a closer non-secondary marker never
            // counts.
            if (secondaryOnly && !marker.isSecondary())
                continue;
            final double p = marker.getPosition();
            // Strict comparisons keep the first of markers at equal positions. For example,
            // markers at 2, 4 and 6 with position 4 give 6 after and 2 before.
            if (after ? p > position && (found == null || p < found.getPosition())
                      : p < position && (found == null || p > found.getPosition()))
                found = marker;
        }
        return found;
    }
}
