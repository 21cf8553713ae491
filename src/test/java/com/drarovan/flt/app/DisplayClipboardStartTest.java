package com.drarovan.flt.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovan.dummy_windowing_system.DummyDisplay;
import com.drarovan.flt.widget.core.timeline.ArrangerClipWidget;

import java.util.List;

import org.junit.jupiter.api.Test;

import unnamed.ActionBinder;
import unnamed.ClipboardData;

/**
 * The program's copy reaches the display's clipboard, from the program's start.
 */
class DisplayClipboardStartTest {
    @Test
    void aCutInALaneReachesTheDisplaysClipboard() throws Exception {
        final Application application = RunningProgram.start();
        final Object point = RunningProgram.onLoop(() -> {
            application.getActiveDocument().getRootGroup().addTrack(
                new unnamed.ArrangerLane(unnamed.TrackKind.MAIN_TRACK, unnamed.ChannelType.AUDIO));
            // The document is shown so the arranger has a lane widget for the new track before
            // get(0).
            application.getArrangerTimeline().showDocument(application.getActiveDocument());
            final ArrangerClipWidget widget = application.getArrangerTimeline().getLanes().get(0);
            final ActionBinder actions = widget.getContentModel();
            // The point inserted at 2.0 must be exactly the object that the cut puts on the
            // clipboard.
            final Object inserted = actions.getModel().insertPoint(null, 2.0);
            actions.cutAction(null);
            return inserted;
        });
        final ClipboardData clipboard = ((DummyDisplay) application.getDisplay()).getClipboardData();
        // Internal means the data came from the program itself.
        assertTrue(clipboard.isInternal());
        assertEquals(List.of(point), clipboard.getData(Object.class));
        // what the display itself reports as its clipboard's contents is not put back on it
        RunningProgram.onLoop(() -> {
            // A clipboard event carrying a fresh ClipboardData from the display. It must not
            // replace the data from the cut.
            application.getDisplay().getEventQueue().setEvent(new unnamed.Event(application.getDisplay(), new ClipboardData(application.getDisplay()), null));
            return null;
        });
        // Identity, not equality: the display still holds the very object from the cut.
        assertTrue(((DummyDisplay) application.getDisplay()).getClipboardData() == clipboard);
    }
}
