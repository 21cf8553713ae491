package com.drarovan.flt.document.core.master;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import unnamed.ScalarItem;
import unnamed.TimelineEvent;

/**
 * Moves selected timeline items from one beat to another: positioned items and events alike.
 */
public final class SelectionMover
{
    private SelectionMover()
    {
    }

    /**
     * Moves the targets by endBeat - startBeat as one undoable command of the settings; without
     * settings they move directly. With snap, the new places are rounded to the
     * finest beat step.
     */
    public static void move(AutomationSettings settings, Collection targets, double startBeat, double endBeat, boolean snap)
    {
        // Without settings, nothing is recorded, so the move cannot be undone.
        if (settings == null)
        {
            moveLocal(null, targets, startBeat, endBeat, snap);
            return;
        }
        // Copied, so later changes to the caller's collection do not change which items undo
        // restores.
        final List items = new ArrayList(targets);
        final List<Double> before = new ArrayList<Double>();
        // Positions are taken before execute moves anything, and undo matches them to items by
        // index.
        for (Object item : items)
            before.add(positionOf(item));
        settings.execute(new MasterCommand(settings)
        {
            @Override
            public void execute()
            {
                moveLocal(settings, items, startBeat, endBeat, snap);
            }

            @Override
            public void undo()
            {
                // Undo restores the exact old positions rather than moving back by the delta, so a
                // snapped move still comes back to where it started.
                for (int i = 0; i < items.size(); i++)
                    setPosition(items.get(i), before.get(i));
            }

            @Override
            public boolean isUndoable()
            {
                return true;
            }
        });
    }

    /** Moves the targets by endBeat - startBeat at once, recording no command. */
    public static void moveLocal(AutomationSettings settings, Collection targets, double startBeat, double endBeat, boolean snap)
    {
        // For example, dragging from beat 4 to beat 6.5 moves every item by 2.5.
        final double delta = endBeat - startBeat;
        for (Object item : targets)
        {
            double position = positionOf(item) + delta;
            // Snapping rounds the new absolute position, not the delta.
            if (snap)
                position = unnamed.BeatMath.round(position);
            setPosition(item, position);
        }
    }

    private static double positionOf(Object item)
    {
        // Events are placed by their start; any other item must be a ScalarItem, or the cast
        // throws.
        if (item instanceof TimelineEvent)
            return ((TimelineEvent) item).getStart();
        return ((ScalarItem) item).getPosition();
    }

    private static void setPosition(Object item, double position)
    {
        if (item instanceof TimelineEvent)
            ((TimelineEvent) item).moveTo(position);
        else
            ((ScalarItem) item).setPosition(position);
    }
}
