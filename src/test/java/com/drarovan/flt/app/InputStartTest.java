package com.drarovan.flt.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovan.base.geom.Rect;

import java.util.List;

import org.junit.jupiter.api.Test;

import unnamed.Modifiers;

/**
 * Pointer input posted to the main window as a backend posts it reaches the widget under the pointer; a key that nothing
 * handles changes nothing.
 */
class InputStartTest {
    /**
     * Each post waits until the loop has handled the event, so the press, move and release reach
     * the program in this order. The press carries no button and a button number of 0.
     */
    private static void press(final Application application, final double x, final double y) {
        RunningProgram.post(new unnamed.MouseButtonPressedEvent(application.getMainWindow(), System.nanoTime(), null, true, Modifiers.NONE,
            null, x, y, x, y, x, y, 0));
        // the pointer moves a little while down; a selecting press does nothing with the move
        RunningProgram.post(new unnamed.MouseMovedEvent(application.getMainWindow(), System.nanoTime(), null, true, Modifiers.NONE,
            x + 8, y, x + 8, y, x + 8, y));
        // The release is at the moved position, 8 pixels right of the press.
        RunningProgram.post(new unnamed.MouseButtonReleasedEvent(application.getMainWindow(), System.nanoTime(), null, false,
            Modifiers.NONE, null, x + 8, y, x + 8, y, x + 8, y, 0));
    }

    /** The document's first lane; one is added when it has none (the tests share one program). */
    private static unnamed.ArrangerLane firstLane(final Application application) {
        // The program is shared, so an earlier test may already have added lanes.
        final List<unnamed.ArrangerLane> lanes = application.getActiveDocument().getRootGroup().getLanes();
        if (!lanes.isEmpty())
            return lanes.get(0);
        final unnamed.ArrangerLane lane = new unnamed.ArrangerLane(unnamed.TrackKind.MAIN_TRACK, unnamed.ChannelType.AUDIO);
        application.getActiveDocument().getRootGroup().addTrack(lane);
        return lane;
    }

    private static String selectionLabel(final Application application) {
        // The header is the first SplitRow of the clip editor. The first component in its centre
        // is the label that names the selection.
        final unnamed.SplitRow header = unnamed.ComponentUtil.findAll(application.getClipEditor().getContent(), unnamed.SplitRow.class, true).get(0);
        return ((unnamed.TextLabel) ((unnamed.ChannelView) header.getCenter()).getChannelComponents().get(0)).getText();
    }

    @Test
    void pressesSeekOnTheRulerAndSelectClipsInTheLanes() throws Exception {
        final Application application = RunningProgram.start();
        final Rect arranger = application.getMainWindowLayout().getArrangerArea();
        // a press on the ruler moves the play position to the beat under the pointer (16 pixels a beat)
        press(application, arranger.getX() + 320, arranger.getY() + 5);
        // The ruler has 16 pixels a beat, so a press 320 pixels in gives beat 320 / 16 = 20.
        assertEquals(20.0, RunningProgram.onLoop(() -> application.getArrangerTimeline().getPlayPosition()));

        // The clip is added on the event thread, and a repaint is requested so the lane shows it
        // before the press.
        final unnamed.TimelineEvent clip = RunningProgram.onLoop(() -> {
            final unnamed.ArrangerLane lane = firstLane(application);
            final unnamed.TimelineEvent event = new unnamed.TimelineEvent(0.0, 4.0);
            lane.getContent().getTimeline().addEvent(event);
            application.getDisplay().requestRepaint();
            return event;
        });
        // 10 pixels below the top of the lanes is inside the first lane.
        final double laneY = arranger.getY() + RunningProgram.onLoop(() -> application.getArrangerTimeline().getLanesTop()) + 10;
        // a press on the clip selects it as the document's selection, which the clip editor shows; a press in empty space
        // clears that
        press(application, arranger.getX() + 32, laneY);
        assertEquals(List.of(clip), RunningProgram.onLoop(() -> application.getActiveDocument().getRoot().getSelection()));
        assertNotEquals("Nothing Selected", RunningProgram.onLoop(() -> selectionLabel(application)));
        // no tool of the registry is current, so the press selects; the selection's move leaves the clip where it was
        assertEquals(0.0, RunningProgram.onLoop(clip::getStart));
        // 600 pixels is beat 37.5, well past the clip's end.
        press(application, arranger.getX() + 600, laneY);
        assertTrue(RunningProgram.onLoop(() -> application.getSelectionModels().getTimeSelection().getItems()).isEmpty());
        assertEquals("Nothing Selected", RunningProgram.onLoop(() -> selectionLabel(application)));
        // a press outside every widget, and a key that nothing handles, change nothing
        press(application, 5, 5);
        RunningProgram.post(new unnamed.KeyPressedEvent(application.getMainWindow(), System.nanoTime(), null, false, Modifiers.NONE, 7,
            unnamed.KeyCodes.fromNative('x'), unnamed.KeyCodes.fromNative('x'), false));
        // The play position is still the 20 set by the ruler press, so neither input moved it.
        assertEquals(20.0, RunningProgram.onLoop(() -> application.getArrangerTimeline().getPlayPosition()));
    }

    @Test
    void aPressOnTheDevicePanelTogglesTheModulationsOfItsDevice() throws Exception {
        final Application application = RunningProgram.start();
        final unnamed.ModulationState mapping = RunningProgram.onLoop(() -> {
            final unnamed.ModulationState state = (unnamed.ModulationState) unnamed.ParameterSource3.forName("device_modulation_mapping_preset").create();
            state.setParent(null, application.getActiveDocument().getDeviceChain());
            return state;
        });
        // The state is read before the press, so the test holds whichever way the mapping starts.
        final boolean enabled = RunningProgram.onLoop(mapping::isModulationEnabled);
        final Rect panel = RunningProgram.onLoop(() -> application.getMainWindowLayout().getArea(application.getDevicePanel()));
        // This presses the middle of the device panel's area.
        press(application, panel.getX() + panel.getWidth() / 2, panel.getY() + panel.getHeight() / 2);
        assertEquals(!enabled, RunningProgram.onLoop(mapping::isModulationEnabled));
    }
}
