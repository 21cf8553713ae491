package com.drarovan.flt.app;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovan.dummy_windowing_system.DummyDisplay;
import com.drarovan.dummy_windowing_system.DummyWindowingSystem;
import com.drarovan.graphics.render_commands.NativeRenderCommandExecutor;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.jupiter.api.Test;

/**
 * Starts the program on the headless display the way {@code main} does and quits it.
 */
class ApplicationStartTest {
    @Test
    void startsOnHeadlessDisplayRunsPostedTaskAndQuits() throws Exception {
        // Starts the program as main does. The checks below run inside its loop through onLoop.
        final Application application = RunningProgram.start();
        // The lambda returns null only because onLoop expects a value back.
        RunningProgram.onLoop(() -> {
            startsOnHeadlessDisplay(application);
            return null;
        });
        // the lane added above is painted at the next paint of the window
        RunningProgram.onLoop(() -> null);
        // One frame painted at the loop's start plus one for the added lane makes 2.
        assertTrue(application.getArrangerTimeline().getFrameCount() == 2);
        assertFalse(application.getArrangerTimeline().getLanes().get(0).isRepaintNeeded());

        final DummyDisplay display = (DummyDisplay) application.getDisplay();
        final AtomicBoolean ranOnLoop = new AtomicBoolean();
        // runAndWait must run the task on the event dispatch thread and return only after it ran,
        // or the flag would still be false when read.
        display.runAndWait(() -> ranOnLoop.set(display.isEventDispatchThread()));
        assertTrue(ranOnLoop.get());

        // Quitting must end the main thread within five seconds, stop the display and hide the
        // main window.
        application.quit();
        RunningProgram.mainThread().join(5000);
        assertFalse(RunningProgram.mainThread().isAlive());
        assertFalse(display.isRunning());
        assertFalse(application.getMainWindow().isVisible());
    }

    private static void startsOnHeadlessDisplay(final Application application) {
        assertTrue(application.getWindowingSystem() instanceof DummyWindowingSystem);
        final DummyDisplay display = (DummyDisplay) application.getDisplay();
        assertTrue(display.getWindows().contains(application.getMainWindow()));
        assertTrue(application.getMainWindow().isVisible());
        // the main window shows the arranger timeline: its ruler attached and one frame painted at the loop's start
        assertTrue(application.getArrangerTimeline().getRuler().isAttached());
        assertFalse(application.getArrangerTimeline().getRuler().isRepaintNeeded());
        assertTrue(application.getArrangerTimeline().getFrameCount() == 1);
        // the theme is built at start; the device panel and the device slot show the document's device chain, each laid out in
        // its own area of the main window
        assertTrue(application.getTheme() instanceof unnamed.TrackNode);
        // Identity, not equality: the panel must hold the document's own chain.
        assertTrue(application.getDevicePanel().getDeviceRef() == application.getActiveDocument().getDeviceChain());
        assertTrue(application.getDevicePanel().getBoundsWidth() == MainWindowLayout.SIDE_WIDTH);
        assertTrue(((unnamed.ChainDeviceView) application.getDeviceSlot().getDeviceView()).getChain()
            == application.getActiveDocument().getDeviceChain());
        assertTrue(application.getDeviceSlot().getBoundsWidth() == MainWindowLayout.SIDE_WIDTH);
        // the device panel's kinds of widget are registered at start
        assertTrue(unnamed.ParameterSource3.forId(2645) == com.drarovan.flt.widget.core.device.DesktopItemContainer.INSTANCE);
        // a track lane of the document with a clip and a marker is laid out below the ruler and painted
        final unnamed.ArrangerLane lane = new unnamed.ArrangerLane(unnamed.TrackKind.MAIN_TRACK, unnamed.ChannelType.AUDIO);
        application.getActiveDocument().getRootGroup().addTrack(lane);
        lane.getContent().getTimeline().addEvent(new unnamed.TimelineEvent(0.0, 4.0));
        lane.getContent().getTimeline().addMarker(new unnamed.ClipMarker("verse", 2.0));
        application.getArrangerTimeline().showDocument(application.getActiveDocument());
        // showDocument must rebuild the lane views so that the first one wraps the new lane.
        assertTrue(application.getArrangerTimeline().getLanes().get(0).getLane() == lane);
        // the mixer is created at start by its registered widget kind
        assertTrue(application.getMixer().getParameterSource() == unnamed.ParameterSource3.forName("mixer_buttons_widget"));
        // the inspector's modulation section is made at start and shows the device selected in the session
        assertTrue(unnamed.Session.current().selectedDevice().getValue() instanceof unnamed.DeviceNode);
        assertTrue(unnamed.Widgets.isAttached(((unnamed.DynamicContent) ((unnamed.ParameterSnapshot6) application.getModulationSection().getRoot())
            .getComponents().get(0)).getContent()));
        // the clip editor is created at start; its header holds the note editor with its note lanes, and shows that
        // nothing is selected
        final unnamed.Component clipEditor = application.getClipEditor().getContent();
        // The first SplitRow found is taken to be the header.
        final unnamed.SplitRow header = unnamed.ComponentUtil.findAll(clipEditor, unnamed.SplitRow.class, true).get(0);
        assertTrue(((unnamed.TextLabel) ((unnamed.ChannelView) header.getCenter()).getChannelComponents().get(0)).getText()
            .equals("Nothing Selected"));
        final unnamed.Component noteEditor = ((unnamed.ParameterSnapshot6) header.getRight()).getComponents().get(0);
        assertTrue(unnamed.ComponentUtil.findAll(noteEditor, com.drarovan.flt.widget.core.timeline.LaneView.class, true).size() == 1);
        // the note editor takes input only while the preferences allow the clip editor's controls
        assertTrue(noteEditor.enabledProperty().getValue() == Boolean.TRUE);
        application.getPreferences().showClipEditorControls().setValue(false);
        assertTrue(noteEditor.enabledProperty().getValue() == Boolean.FALSE);
        // Restored so that the fold checks below run on an enabled editor.
        application.getPreferences().showClipEditorControls().setValue(true);
        // the fold action switches the note filter and the action's label follows the filter
        final unnamed.EditorBase editor = unnamed.ComponentUtil.findAll(noteEditor, unnamed.ToolbarBuilder.class, true).get(0).getEditor();
        final unnamed.ActionItem fold = editor.getActionBinding(unnamed.NoteEditorView.foldedNoteLanesToggle);
        final String unfoldedLabel = fold.getName();
        // perform reports that the action ran. Two runs must bring back the first filter and the
        // first label.
        assertTrue(fold.perform());
        assertTrue(editor.getAttachedModel().getNoteFilter().getValue() == unnamed.NoteFilter.USED_AND_NAMED_NOTES);
        assertFalse(fold.getName().equals(unfoldedLabel));
        assertTrue(fold.perform());
        assertTrue(editor.getAttachedModel().getNoteFilter().getValue() == unnamed.NoteFilter.ALL_NOTES);
        assertTrue(fold.getName().equals(unfoldedLabel));
        // the display chose the renderer backend, whose executor takes the frames
        assertTrue(display.initGraphics() instanceof NativeRenderCommandExecutor);
    }
}
