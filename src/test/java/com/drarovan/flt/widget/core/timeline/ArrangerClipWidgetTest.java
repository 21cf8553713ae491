package com.drarovan.flt.widget.core.timeline;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovan.base.geom.Bounds;
import com.drarovan.base.geom.DoublePoint;

import java.util.List;

import org.junit.jupiter.api.Test;

import unnamed.ArrangerLane;
import unnamed.ChannelType;
import unnamed.Document;
import unnamed.Interaction;
import unnamed.InteractionMode;
import unnamed.Modifiers;
import unnamed.PointerEvent;
import unnamed.TimelineEvent;
import unnamed.TrackKind;

/**
 * A press in selection mode on a lane's clip row selects the clip under the pointer and shift adds
 * to the selection; a new press cancels the one in progress, and a press beside the clips starts
 * nothing.
 */
class ArrangerClipWidgetTest
{
    /**
     * Builds a press at x with a fixed y of 10 whose dispatch does nothing, so handing it to the
     * widget directly is its only delivery.
     */
    static PointerEvent press (final double x, final Modifiers modifiers)
    {
        return new PointerEvent (x, 10.0, modifiers)
        {
            @Override
            public void dispatch ()
            {
                // a press handed straight to the widget, not through the display's queue
            }
        };
    }

    @Test
    void selectionPressSelectsTheClipUnderThePointer ()
    {
        final Document document = new Document ();
        // The lane is the only track added to the root group, so its track index is 0.
        final ArrangerLane lane = new ArrangerLane (TrackKind.MAIN_TRACK, ChannelType.AUDIO);
        document.getRootGroup ().addTrack (lane);
        final TimelineEvent first = new TimelineEvent (0.0, 4.0);
        final TimelineEvent second = new TimelineEvent (8.0, 12.0);
        lane.getContent ().getTimeline ().addEvent (first);
        lane.getContent ().getTimeline ().addEvent (second);
        final ArrangerClipWidget widget = ArrangerClipWidget.create (true, lane);
        widget.setVisibleRange (0.0, 10.0);
        final Bounds bounds = new Bounds (0.0, 0.0, 200.0, 60.0);

        // A plain press replaces the selection with the clip under the pointer, here the second
        // clip.
        final Interaction pressed = widget.press (InteractionMode.SELECTION, new DoublePoint (95.0, 10.0), press (95.0, Modifiers.NONE), null, bounds);
        assertEquals (List.of (second), widget.getSelectedEvents ());
        // Ending the first interaction lets the shift press start on its own rather than cancel
        // it.
        widget.endInteraction (pressed);

        final Modifiers shift = Modifiers.fromMask (Modifiers.SHIFT);
        // Shift appends the clip under the pointer after the existing selection and leaves the
        // interaction active.
        final Interaction added = widget.press (InteractionMode.SELECTION, new DoublePoint (15.0, 10.0), press (15.0, shift), null, bounds);
        assertTrue (added.isActive ());
        assertEquals (List.of (second, first), widget.getSelectedEvents ());

        // a press beside the clips starts nothing, and cancels the press still in progress
        assertNull (widget.press (InteractionMode.SELECTION, new DoublePoint (60.0, 10.0), press (60.0, Modifiers.NONE), null, bounds));
        // Cancelling undoes the shift addition, returning the selection to the second clip alone.
        assertEquals (List.of (second), widget.getSelectedEvents ());
        assertEquals (0, widget.getTrackIndex ());
    }
}
