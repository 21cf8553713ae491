package com.drarovan.flt.document.core.master;

import java.util.List;

import unnamed.ArrangerLane;
import unnamed.EditSettings;
import unnamed.LaneTimeline;
import unnamed.TimelineEvent;

/**
 * The edits of a time range of arranger tracks that the arranger's clip time selection runs on
 * the tracks' document master.
 */
public final class ArrangerClipOperations
{
    private ArrangerClipOperations()
    {
    }

    /** Splits the clips of the tracks' lanes at both ends of the range. */
    public static void apply(final AutomationSettings project, final List tracks, final double start, final double end)
    {
        for (final Object track : tracks)
        {
            for (final ArrangerLane lane : lanesOf((ArrangerTrack) track))
            {
                final LaneTimeline timeline = lane.getContent().getTimeline();
                // Splitting at both start and end makes the range edges into clip boundaries on
                // every lane of every track.
                timeline.splitAt(start, start, null, null, null);
                timeline.splitAt(end, end, null, null, null);
            }
        }
    }

    /** Copies the clips of the range of the tracks' lanes to start where the range ends. */
    public static void apply(final AutomationSettings project, final List tracks, final double start, final double end, final EditSettings settings)
    {
        // The split runs first, so the events found in the range end at its edges and their copies
        // fill the span after it.
        apply(project, tracks, start, end);
        for (final Object track : tracks)
        {
            for (final ArrangerLane lane : lanesOf((ArrangerTrack) track))
            {
                final LaneTimeline timeline = lane.getContent().getTimeline();
                for (final TimelineEvent event : timeline.getEventsInRange(start, end))
                    timeline.addEvent(event.copy(event.getStart() + end - start, event.getEnd() + end - start));
            }
        }
    }

    /** Selects the range in the selection of the anchor track. */
    public static void apply(final AutomationSettings project, final List tracks, final ArrangerTrack anchor, final double start, final double end)
    {
        project.selectRange(anchor, start, end);
    }

    /** Selects the range in the selection of the anchor track, then runs the action, if any, as one step. */
    public static void apply(final AutomationSettings project, final List tracks, final ArrangerTrack anchor, final double start, final double end, final Runnable action)
    {
        apply(project, tracks, anchor, start, end);
        // Without an action, only the selection changes, and nothing is run as an undoable step.
        if (action != null)
            project.runUndoable("Edit Arranger Time Range", action);
    }

    private static List<ArrangerLane> lanesOf(final ArrangerTrack track)
    {
        // A group stands for all of its lanes; any other track must itself be an ArrangerLane, or
        // the cast throws ClassCastException.
        return track instanceof GroupTrack ? ((GroupTrack) track).getLanes() : List.of((ArrangerLane) track);
    }
}
