package com.drarovan.flt.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovan.base.geom.Rect;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import unnamed.MouseButton;

/**
 * A context press on an arranger lane opens the menu of the lane's editor host; its items cut, paste, duplicate, undo and
 * redo the clips that a press selected, on the document's one history, and the lanes, the clip editor and the time
 * selection select what the arranger editor then selects.
 */
class ArrangerContextMenuStartTest {
    /**
     * A press is posted as a pressed and a released event at one point, so it acts as a click.
     */
    private static void press(final Application application, final MouseButton button, final double x, final double y) {
        press(application, button, unnamed.Modifiers.NONE, x, y);
    }

    private static void press(final Application application, final MouseButton button, final unnamed.Modifiers modifiers,
        final double x, final double y) {
        RunningProgram.post(new unnamed.MouseButtonPressedEvent(application.getMainWindow(), System.nanoTime(), null, true,
            modifiers, button, x, y, x, y, x, y, button.ordinal()));
        RunningProgram.post(new unnamed.MouseButtonReleasedEvent(application.getMainWindow(), System.nanoTime(), null, false,
            modifiers, button, x, y, x, y, x, y, button.ordinal()));
    }

    /** The names of the items of the popup shown, column by column from the top. */
    private static List<String> menu(final Application application) {
        return RunningProgram.onLoop(() -> {
            final unnamed.GridLayout grid = (unnamed.GridLayout) application.getMainWindowLayout().getPopup();
            final List<String> names = new ArrayList<>();
            // Column by column, top row first, skipping empty cells. An index then maps back to
            // its cell as column = index / rows and row = index % rows.
            for (int column = 0; column < grid.getColumnCount(); column++)
                for (int row = 0; row < grid.getRowCount(); row++)
                    if (grid.getComponentAt(column, row) != null)
                        names.add(((unnamed.PushButton) grid.getComponentAt(column, row)).getText());
            return names;
        });
    }

    /** Opens the menu at the point with the context button and presses its item of the name, inside the window. */
    private static void choose(final Application application, final double x, final double y, final String name) {
        press(application, MouseButton.CONTEXT, x, y);
        final int index = menu(application).indexOf(name);
        final unnamed.GridLayout grid = RunningProgram.onLoop(() -> (unnamed.GridLayout) application.getMainWindowLayout().getPopup());
        final Rect area = RunningProgram.onLoop(() -> application.getMainWindowLayout().getPopupArea());
        // The menu must hold the item and lie inside the window's height, or the press would miss
        // it.
        assertTrue(index >= 0 && area.getY() >= 0 && area.getY() + area.getHeight() <= application.getMainWindow().getHeight());
        // Presses the middle of the item's cell. With 3 rows and 2 columns, index 4 is column 1 at
        // x + width * 1.5 / 2 and row 1 at y + height * 1.5 / 3.
        press(application, MouseButton.SELECTION, area.getX() + area.getWidth() * (index / grid.getRowCount() + 0.5) / grid.getColumnCount(),
            area.getY() + area.getHeight() * (index % grid.getRowCount() + 0.5) / grid.getRowCount());
    }

    /** The clips of the lane as kind, start and end. */
    private static List<String> clips(final unnamed.ArrangerLane lane) {
        // The kind is shown by class name, so a paste that changed the clip type would show in the
        // result.
        return RunningProgram.onLoop(() -> lane.getItem().getAllEvents().stream()
            .map(clip -> clip.getClass().getSimpleName() + " " + clip.getStart() + ".." + clip.getEnd()).toList());
    }

    /**
     * The starts of the clips selected in each lane, in the arranger editor and in the clip editor, and the time selection's
     * lanes and span.
     */
    private static String selection(final Application application) {
        // Five fields separated by spaces: the selected starts per lane view, the document's
        // selection times, the clip editor's selected starts, the indices of the time selection's
        // lanes in the root group, and the span as start..end.
        return RunningProgram.onLoop(() -> {
            final unnamed.SelectionState time = application.getSelectionModels().getTimeSelection();
            return application.getArrangerTimeline().getLanes().stream()
                .map(lane -> lane.getSelectedEvents().stream().map(unnamed.TimelineEvent::getStart).toList()).toList() + " "
                + application.getActiveDocument().getRoot().getSelection().stream().map(unnamed.SelectableItem::getTime).toList() + " "
                + ((unnamed.DocumentTracks) application.getClipEditor().getSource()).getSelection().getItems().stream()
                    .map(clip -> ((unnamed.TimelineEvent) clip).getStart()).toList() + " "
                + time.getItems().stream().map(application.getActiveDocument().getRootGroup().getLanes()::indexOf).toList() + " "
                + time.getStart() + ".." + time.getEnd();
        });
    }

    @Test
    void theLanesMenuCutsPastesDuplicatesUndoesAndRedoesTheClipAPressSelected() throws Exception {
        final Application application = RunningProgram.start();
        final List<unnamed.ArrangerLane> lanes = RunningProgram.onLoop(() -> {
            final unnamed.ArrangerLane audio = new unnamed.ArrangerLane(unnamed.TrackKind.MAIN_TRACK, unnamed.ChannelType.AUDIO);
            final unnamed.ArrangerLane notes = new unnamed.ArrangerLane(unnamed.TrackKind.MAIN_TRACK, unnamed.ChannelType.INSTRUMENT);
            application.getActiveDocument().getRootGroup().addTrack(notes);
            application.getActiveDocument().getRootGroup().addTrack(audio);
            audio.getItem().addEvent(new unnamed.AudioEvent(2.0, 6.0));
            notes.getItem().addEvent(new unnamed.SequenceEvent(9.0, 10.5));
            application.getDisplay().requestRepaint();
            return List.of(notes, audio);
        });
        final Rect arranger = application.getMainWindowLayout().getArrangerArea();
        final double lanesTop = RunningProgram.onLoop(() -> application.getArrangerTimeline().getLanesTop());
        // Beats are taken as 16 wide, so x is beat 9.5, inside the note clip 9.0..10.5.
        final double x = arranger.getX() + 9.5 * 16;
        // 10 below the lanes' top lies in the first lane, the notes lane added first.
        final double y = arranger.getY() + lanesTop + 10;
        final double lane2 = y + 60; // lanes are 60 high at the headless screen's scale
        final unnamed.ArrangerLane notes = lanes.get(0);
        final java.util.logging.Logger log = java.util.logging.Logger.getLogger("application");
        final List<String> errors = new java.util.concurrent.CopyOnWriteArrayList<>();
        // The filter collects every record and returns add's true, so records still pass through;
        // the list must end up empty.
        log.setFilter(record -> errors.add(record.getMessage() + " " + record.getThrown()));

        // with nothing selected the menu offers no cut, and a press beside it closes it and changes nothing
        press(application, MouseButton.CONTEXT, x, y);
        assertFalse(menu(application).contains("cut"));
        // A press near the arranger's top right corner, away from the menu.
        press(application, MouseButton.SELECTION, arranger.getX() + arranger.getWidth() - 5, arranger.getY() + 5);
        assertEquals(List.of("SequenceEvent 9.0..10.5"), clips(notes));

        // a press selects the note clip: the time selection holds its lane over its span, which split and fade-in take
        press(application, MouseButton.SELECTION, x, y);
        RunningProgram.onLoop(() -> {
            final unnamed.SelectionState selection = application.getSelectionModels().getTimeSelection();
            assertEquals(List.of(notes), selection.getItems());
            assertEquals(List.of(9.0, 10.5), List.of(selection.getStart(), selection.getEnd()));
            return null;
        });
        // the lane's menu: duplicate puts a copy where the clip ends and selects it, cut takes the copy, paste puts it at the
        // paste position (the range start, 0), undo and redo take back and make again the paste; the clips stay note clips
        choose(application, x, y, "duplicate");
        assertEquals(List.of("SequenceEvent 9.0..10.5", "SequenceEvent 10.5..12.0"), clips(notes));
        // the lane and the clip editor hold the copy that the editor selects, and a shift-press adds the audio clip to it
        assertEquals("[[10.5], []] [10.5] [10.5] [0] 10.5..12.0", selection(application));
        // Shift adds the audio clip at beat 4 in the second lane to the selection.
        press(application, MouseButton.SELECTION, unnamed.Modifiers.fromMask(unnamed.Modifiers.SHIFT), arranger.getX() + 4 * 16, lane2);
        assertEquals("[[10.5], [2.0]] [2.0, 10.5] [2.0, 10.5] [1, 0] 2.0..12.0", selection(application));
        // A plain press at beat 11 selects the copy alone, so cut takes only the copy.
        press(application, MouseButton.SELECTION, arranger.getX() + 11 * 16, y);
        choose(application, x, y, "cut");
        assertEquals(List.of("SequenceEvent 9.0..10.5"), clips(notes));
        // the cut clip is selected nowhere: a ruler press and a press on the audio clip select it alone, and log nothing
        assertEquals("[[], []] [] [] [] 10.5..12.0", selection(application));
        // A press on the ruler, then one on the audio clip at beat 4.
        press(application, MouseButton.SELECTION, arranger.getX() + 40, arranger.getY() + 5);
        press(application, MouseButton.SELECTION, arranger.getX() + 4 * 16, lane2);
        assertEquals("[[], [2.0]] [2.0] [2.0] [1] 2.0..6.0", selection(application));
        choose(application, x, y, "paste");
        // The pasted copy keeps its length of 1.5 and starts at 0, giving 0.0..1.5.
        assertEquals(List.of("SequenceEvent 0.0..1.5", "SequenceEvent 9.0..10.5"), clips(notes));
        choose(application, x, y, "undo");
        assertEquals(List.of("SequenceEvent 9.0..10.5"), clips(notes));
        choose(application, x, y, "redo");
        assertEquals(List.of("SequenceEvent 0.0..1.5", "SequenceEvent 9.0..10.5"), clips(notes));
        // undo of the paste and of the cut: the cut clip is back and a press selects it
        choose(application, x, y, "undo");
        assertEquals("[[], []] [] [] [] 0.0..1.5", selection(application));
        choose(application, x, y, "undo");
        // After both undos the copy is back at 10.5..12.0, and a press at beat 11 selects it.
        press(application, MouseButton.SELECTION, arranger.getX() + 11 * 16, y);
        assertEquals("[[10.5], []] [10.5] [10.5] [0] 10.5..12.0", selection(application));
        // fill span makes the range span the audio clip, to its end, and duplicate puts the copy after it
        press(application, MouseButton.SELECTION, arranger.getX() + 4 * 16, lane2);
        // fill_span and duplicate are chosen from the second lane's menu. The copy of 2.0..6.0
        // starts at its end and is 4 long.
        choose(application, x, lane2, "fill_span");
        choose(application, x, lane2, "duplicate");
        assertEquals(List.of("AudioEvent 2.0..6.0", "AudioEvent 6.0..10.0"), clips(lanes.get(1)));
        // delete and pull takes the selected copy and pulls back by its span only what starts at or after its end: the note
        // clips that start inside the span stay where they are
        choose(application, x, lane2, "delete_and_pull");
        assertEquals(List.of("AudioEvent 2.0..6.0"), clips(lanes.get(1)));
        assertEquals(List.of("SequenceEvent 6.5..8.0", "SequenceEvent 9.0..10.5"), clips(notes));
        // No record may have been logged during the whole run.
        assertEquals(List.of(), errors);
    }
}
