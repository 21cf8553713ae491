package unnamed;

import java.util.List;

/**
 * Time rules of clip edits.
 */
public final class TimeUtils
{
    private TimeUtils()
    {
    }

    /** The earliest start of the clips, or 0 for none. */
    public static double startOf(final List<ClipItem> clips)
    {
        double start = Double.POSITIVE_INFINITY;
        for (final ClipItem clip : clips)
            start = Math.min(start, clip.getStart());
        // The empty check decides, since with no clips the loop leaves start at positive infinity.
        return clips.isEmpty() ? 0.0 : start;
    }

    /** True when edges given on the grid are places in time, not distances from the clip. */
    public static boolean isAbsolute(final TimeGrid grid)
    {
        // Compared by identity: RELATIVE_TO_START and any other grid count as not absolute, even
        // one with no model.
        return grid == TimeGrid.ABSOLUTE;
    }
}
