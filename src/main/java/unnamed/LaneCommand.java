package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A command over time ranges of lanes: run, it sets its cursor to the range of its lanes.
 */
public class LaneCommand implements RangeCommand
{
    private final List<TrackTimeRange> ranges;
    private final CommandCursor cursor;

    private LaneCommand(final List<TrackTimeRange> ranges, final CommandCursor cursor)
    {
        // A copy, so later changes to the caller's list don't reach the command.
        this.ranges = new ArrayList<>(ranges);
        this.cursor = cursor;
    }

    public static LaneCommand create(final List<TrackTimeRange> ranges, final CommandCursor cursor)
    {
        return new LaneCommand(ranges, cursor);
    }

    public List<TrackTimeRange> getRanges()
    {
        return ranges;
    }

    /** Sets the cursor to the range that the lanes' ranges span. */
    @Override
    public void run()
    {
        // Start at the infinities so the first range sets both ends.
        double start = Double.POSITIVE_INFINITY;
        double end = Double.NEGATIVE_INFINITY;
        for (final TrackTimeRange range : ranges)
        {
            start = Math.min(start, range.getStart());
            // For example, ranges 2–5 and 4–9 give 2–9.
            end = Math.max(end, range.getEnd());
        }
        // With no ranges the cursor keeps its range instead of getting the infinities.
        if (!ranges.isEmpty())
            cursor.setRange(start, end);
    }
}
