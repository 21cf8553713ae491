package com.drarovan.flt.document.core.master;

import java.util.Collection;
import java.util.List;

import unnamed.ActionContext;
import unnamed.AdjustCallback;
import unnamed.ClipItem;
import unnamed.ClipOps;
import unnamed.DocumentContext;
import unnamed.Owner;
import unnamed.ParamTarget;
import unnamed.ResizeCommand;
import unnamed.UpdateCommand;

/**
 * The changes the arranger's clip tool makes to clips.
 */
public final class ClipUpdates
{
    private ClipUpdates()
    {
    }

    /** Moves the clips so that the anchor starts at the value, as one undoable step. */
    public static void adjust(AutomationSettings settings, List items, ClipItem anchor, double value, AdjustCallback callback)
    {
        // Every item moves by the offset from the anchor's current start to the value.
        SelectionMover.move(settings, items, anchor.getStart(), value, false);
        if (callback != null)
            callback.adjusted();
    }

    /** Gives every clip the span from start over the duration. */
    public static void setBounds(AutomationSettings settings, List clips, double start, double duration, ActionContext context)
    {
        for (Object item : clips)
        {
            ClipItem clip = (ClipItem) item;
            // The span runs from start over duration: start 4 and duration 2 give 4..6.
            clip.setPosition(start);
            clip.setEndPosition(start + duration);
        }
    }

    /** Gives the clips the length: from their start, or (not keepStart) up to their end. */
    public static void applyResize(AutomationSettings settings, Collection clips, double length, boolean keepStart, ResizeCommand command)
    {
        for (Object item : clips)
        {
            ClipItem clip = (ClipItem) item;
            // Remembered before the change, so the command holds the old span.
            if (command != null)
                command.remember(clip);
            // The old end, which the case without keepStart keeps. For a clip at 4..10 and a
            // length of 3, keepStart gives 4..7; otherwise the result is 7..10.
            double end = clip.getStart() + clip.getDuration();
            if (keepStart)
                clip.setEndPosition(clip.getStart() + length);
            else
            {
                clip.setPosition(end - length);
                clip.setEndPosition(end);
            }
        }
    }

    /** Moves the clips to start at the time; with trim, each keeps its end. */
    public static void applyUpdate(AutomationSettings settings, Collection clips, double start, boolean trim, UpdateCommand command)
    {
        for (Object item : clips)
        {
            ClipItem clip = (ClipItem) item;
            if (command != null)
                command.remember(clip);
            // The old end, which is restored when trim is set. A clip at 4..10 moved to 6 with
            // trim becomes 6..10.
            double end = clip.getStart() + clip.getDuration();
            clip.setPosition(start);
            if (trim)
                clip.setEndPosition(end);
        }
    }

    /** The default action on clips: the first clip opens for editing. */
    public static void applyDefault(AutomationSettings settings, Collection clips, ParamTarget target)
    {
        for (Object item : clips)
        {
            // Only the first item that is an Owner opens; items that are not Owners are skipped,
            // and later ones are ignored.
            if (item instanceof Owner)
            {
                ClipOps.applyClip((Owner) item);
                return;
            }
        }
    }

    /** Adds the clips to the selection of the target. */
    public static void applyToTarget(AutomationSettings settings, List clips, ParamTarget target)
    {
        for (Object item : clips)
        {
            // Items that are not document nodes are skipped.
            if (item instanceof com.drarovan.ramona.core.DocumentNode)
                target.addToSelection((com.drarovan.ramona.core.DocumentNode) item);
        }
    }

    /** The cursor moved onto the clips in the context: the transport goes to the first one. */
    public static void applyForContext(AutomationSettings settings, List items, DocumentContext context)
    {
        // An empty list leaves the transport where it is; otherwise the first item must be a
        // ClipItem.
        if (!items.isEmpty())
            settings.getTransport().setPosition(((ClipItem) items.get(0)).getStart());
    }
}
