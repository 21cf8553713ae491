package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The time selection of whole arranger tracks: it edits their clips as the arranger's clip time
 * selection does, and moves the points of their automation with them.
 */
public class TrackSelectionNavigator extends ArrangerClipTimeSelection
{
    private static final TrackSelectionNavigator INSTANCE = new TrackSelectionNavigator();

    public static TrackSelectionNavigator getInstance()
    {
        return INSTANCE;
    }

    /**
     * Moves the automation points of the range as the edit from oldStart to oldEnd moves it: the
     * points already where they land are removed first, then the points of the range are moved.
     * A stretch that a drag keeps open leaves the points until it ends.
     */
    public void applyToTimeline(final AutomationTarget target, final double startTime, final double endTime, final double oldStart, final double oldEnd, final TimeGrid grid, final EditSettings settings, final StretchState state)
    {
        // A non-null state means a drag's stretch is still open, so no point moves until it ends.
        if (state != null)
            return;
        // The range's points are collected before anything is removed, so clearing the new place
        // cannot drop them.
        final List<RampNode> moved = new ArrayList<>();
        for (final Object point : target.getEventsFrom(startTime))
        {
            // Half-open range: a point exactly at endTime stays where it is.
            if (((RampNode) point).getPosition() < endTime)
                moved.add((RampNode) point);
        }
        final double newStart = TimeMath.remap(startTime, oldStart, oldEnd);
        final double newEnd = TimeMath.remap(endTime, oldStart, oldEnd);
        for (final Object point : target.getEventsFrom(newStart))
        {
            final RampNode node = (RampNode) point;
            // Collected points are skipped, so a range overlapping its new place keeps its own
            // points. Only breakpoints are removed.
            if (node.getPosition() < newEnd && !moved.contains(node) && node instanceof AutomationBreakpoint)
                target.removeEvent((AutomationBreakpoint) node, true);
        }
        // Each point is remapped, then snapped, so every moved point lands on the grid.
        for (final RampNode point : moved)
            point.setPosition(grid.snap(TimeMath.remap(point.getPosition(), oldStart, oldEnd)));
    }
}
