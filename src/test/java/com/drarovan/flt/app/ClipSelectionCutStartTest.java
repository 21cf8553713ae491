package com.drarovan.flt.app;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.drarovan.base.geom.Rect;

import java.util.List;

import org.junit.jupiter.api.Test;

import unnamed.Modifiers;

/**
 * The clip that a press on its lane selects is the one the arranger's cut takes.
 */
class ClipSelectionCutStartTest {
    @Test
    void theArrangersCutTakesTheClipSelectedByAPressAndUndoPutsItBack() throws Exception {
        final Application application = RunningProgram.start();
        final unnamed.ArrangerLane lane = RunningProgram.onLoop(() -> {
            final unnamed.ArrangerLane added = new unnamed.ArrangerLane(unnamed.TrackKind.MAIN_TRACK, unnamed.ChannelType.AUDIO);
            application.getActiveDocument().getRootGroup().addTrack(added);
            added.getItem().addEvent(new unnamed.TimelineEvent(0.0, 4.0));
            application.getDisplay().requestRepaint();
            return added;
        });
        final Rect arranger = application.getMainWindowLayout().getArrangerArea();
        // 32 px into the arranger and 10 px below the lanes' top: a point on the lane's clip.
        final double x = arranger.getX() + 32;
        final double y = arranger.getY() + RunningProgram.onLoop(() -> application.getArrangerTimeline().getLanesTop()) + 10;
        // The press and release carry no button. Together they make the selection that the cut
        // below must take.
        RunningProgram.post(new unnamed.MouseButtonPressedEvent(application.getMainWindow(), System.nanoTime(), null, true, Modifiers.NONE,
            null, x, y, x, y, x, y, 0));
        RunningProgram.post(new unnamed.MouseButtonReleasedEvent(application.getMainWindow(), System.nanoTime(), null, false,
            Modifiers.NONE, null, x, y, x, y, x, y, 0));
        RunningProgram.onLoop(() -> {
            // The clips are copied before the cut, so the check after undo compares against them
            // as they were.
            final List<unnamed.TimelineEvent> clips = List.copyOf(lane.getItem().getAllEvents());
            // The cut runs through the first lane widget's owner, not through the lane object. It
            // must take the selected clip, leaving no events.
            application.getArrangerTimeline().getLanes().get(0).getContentModel().getOwner().getSecondaryView().cut();
            assertEquals(List.of(), lane.getItem().getAllEvents());
            application.getActiveDocument().undo();
            assertEquals(clips, lane.getItem().getAllEvents());
            return null;
        });
    }
}
