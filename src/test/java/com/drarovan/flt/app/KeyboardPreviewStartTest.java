package com.drarovan.flt.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.Rect;
import com.drarovan.flt.widget.core.timeline.PitchedNoteLaneView;
import com.drarovan.graphics.Gradient;
import com.drarovan.graphics.GraphicsContext;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import unnamed.Component;
import unnamed.ComponentUtil;
import unnamed.EngineNoteOutput;
import unnamed.Modifiers;
import unnamed.MouseButton;

/**
 * From the start, on a track made by the mixer's Insert Track with a selected note clip and the tab bar shown, a press on a
 * key of the note editor's keyboard plays its note to the track's output (the audio engine's stand-in), which the keyboard
 * shows lit, a move plays the key under the pointer instead, and the release lets the note go; nothing is played with the
 * preview preference off, or to no track with nothing selected.
 */
class KeyboardPreviewStartTest {
    /**
     * The button's ordinal is passed as the event's button number.
     */
    private static void press(final Application application, final MouseButton button, final double x, final double y) {
        RunningProgram.post(new unnamed.MouseButtonPressedEvent(application.getMainWindow(), System.nanoTime(), null, true,
            Modifiers.NONE, button, x, y, x, y, x, y, button.ordinal()));
    }

    private static void move(final Application application, final double x, final double y) {
        RunningProgram.post(new unnamed.MouseMovedEvent(application.getMainWindow(), System.nanoTime(), null, true, Modifiers.NONE,
            x, y, x, y, x, y));
    }

    /**
     * Every release is of the selection button, with button number 0.
     */
    private static void release(final Application application, final double x, final double y) {
        RunningProgram.post(new unnamed.MouseButtonReleasedEvent(application.getMainWindow(), System.nanoTime(), null, false,
            Modifiers.NONE, MouseButton.SELECTION, x, y, x, y, x, y, 0));
    }

    /** Whether the keyboard, painted as it is now, fills a key with the colour of a held one. */
    private static boolean drawsLit(final PitchedNoteLaneView keyboard) {
        // This records each colour set while the keyboard paints into a graphics context that
        // draws nothing.
        final List<Object> colors = new ArrayList<>();
        // The gradient's methods all return null, so painting may only use gradient methods with
        // object or void results.
        final Gradient gradient = (Gradient) Proxy.newProxyInstance(Gradient.class.getClassLoader(), new Class<?>[] {Gradient.class},
            (proxy, method, args) -> null);
        keyboard.paintLane((GraphicsContext) Proxy.newProxyInstance(GraphicsContext.class.getClassLoader(),
            new Class<?>[] {GraphicsContext.class}, (proxy, method, args) -> {
                if (method.getName().equals("setColor"))
                    colors.add(args[0]);
                // The clip bounds cover the whole keyboard, so every key is painted.
                if (method.getName().equals("getClipBounds"))
                    return new DoubleRectangle(0, 0, keyboard.getBoundsWidth(), keyboard.getBoundsHeight());
                // Methods with a double result get 1.0, and others get null. A null for any other
                // primitive result would throw, so paintLane must call no such method.
                return method.getName().equals("createLinearGradient") ? gradient : method.getReturnType() == double.class ? 1.0 : null;
            }));
        // 0.9 grey is the colour the class doc gives a held key.
        return colors.contains(new unnamed.Color(0.9f, 0.9f, 0.9f));
    }

    @Test
    void theKeyboardPlaysThePressedKeyToTheSelectedClipsTrack() throws Exception {
        final Application application = RunningProgram.start();
        final MainWindowLayout layout = application.getMainWindowLayout();
        // a track by the mixer's Insert Track (its menu's first item), with a note clip that the clip editor shows; the tab bar
        // shown
        RunningProgram.insertTrack();
        final Component editor = application.getClipEditor().getContent();
        final unnamed.ArrangerLane track = RunningProgram.onLoop(() -> {
            // Each StartTest class runs in a JVM of its own, so the inserted track is the first
            // lane.
            final unnamed.ArrangerLane lane = application.getActiveDocument().getRootGroup().getLanes().get(0);
            final unnamed.SequenceEvent clip = new unnamed.SequenceEvent(0.0, 4.0);
            lane.getItem().addEvent(clip);
            ((unnamed.DocumentTracks) application.getClipEditor().getSource()).select(List.of(clip));
            ((unnamed.EditorModel) ComponentUtil.findAll(editor, PitchedNoteLaneView.class, true).get(0).getModel()).getRootSettings()
                .getBoolParam().setValue(true);
            application.getDisplay().requestRepaint();
            return lane;
        });
        // Held notes are read off the track's output after each posted event.
        final EngineNoteOutput output = (EngineNoteOutput) track.getNoteOutput();
        final PitchedNoteLaneView keyboard = RunningProgram.onLoop(() -> ComponentUtil.findAll(editor, PitchedNoteLaneView.class, false).get(0));
        // the middle of the lowest key (note 0, at the foot of the keyboard) and of the one above it (C#, black); the lane's
        // right edge, beside the black keys; the upper and lower half of C#'s row
        final double[] at = RunningProgram.onLoop(() -> {
            final Rect area = layout.getArea(editor);
            final double[] place = RunningProgram.place(editor, keyboard);
            // This is the key height in pixels: 12 scaled by the device scale, rounded, then
            // zoomed. At scale 1.5 and zoom 1 that is 18.
            final double key = Math.round(12 * keyboard.getDeviceScale()) * keyboard.getZoomModel().getZoom();
            // This is the keyboard's bottom edge in window coordinates.
            final double foot = area.getY() + place[1] + keyboard.getBoundsHeight();
            // With a key height of 12 and a foot of 500, the rows are at 494 (note 0), 482 (C#),
            // 479 (upper half of C#) and 485 (lower half). The x values are 5 pixels in from the
            // lane's left and right edges.
            return new double[] {area.getX() + place[0] + 5, foot - key / 2, foot - key * 3 / 2,
                area.getX() + place[0] + keyboard.getWidth() - 5, foot - key * 7 / 4, foot - key * 5 / 4};
        });

        // a press holds the key's note at the track's output, the next frame draws the key lit, and the release lets it go
        press(application, MouseButton.SELECTION, at[0], at[1]);
        assertEquals(List.of(0), output.getHeldNotes(0));
        // A clean keyboard means a frame has painted since the press, so the lit check sees that
        // frame's state.
        assertTrue(RunningProgram.onLoop(() -> !keyboard.isDirty() && drawsLit(keyboard)));
        release(application, at[0], at[1]);
        assertEquals(List.of(), output.getHeldNotes(0));
        assertFalse(RunningProgram.onLoop(() -> drawsLit(keyboard)));
        // a move to the key above lets the first note go and holds the second
        press(application, MouseButton.SELECTION, at[0], at[1]);
        // There is no release between, so the move alone must swap the held note.
        move(application, at[0], at[2]);
        assertEquals(List.of(1), output.getHeldNotes(0));
        release(application, at[0], at[2]);
        assertEquals(List.of(), output.getHeldNotes(0));
        // beside the black key its row draws the white keys: a move there from C# plays D (upper half), drawn lit, and a press
        // in the lower half C; a press in a white key's own row plays it there too
        press(application, MouseButton.SELECTION, at[0], at[4]);
        // At the left edge the C# row is the black key itself.
        assertEquals(List.of(1), output.getHeldNotes(0));
        move(application, at[3], at[4]);
        assertEquals(List.of(2), output.getHeldNotes(0));
        assertTrue(RunningProgram.onLoop(() -> !keyboard.isDirty() && drawsLit(keyboard)));
        release(application, at[3], at[4]);
        // The same x in the lower half of C#'s row falls on C.
        press(application, MouseButton.SELECTION, at[3], at[5]);
        assertEquals(List.of(0), output.getHeldNotes(0));
        release(application, at[3], at[5]);
        // at[1] is note 0's own row, now pressed at the right edge.
        press(application, MouseButton.SELECTION, at[3], at[1]);
        assertEquals(List.of(0), output.getHeldNotes(0));
        release(application, at[3], at[1]);
        // with the preview preference off, a press plays nothing
        RunningProgram.onLoop(() -> {
            // The preference is set on the event thread, like every other change to the program.
            application.getPreferences().setNotePreviewEnabled(false);
            return null;
        });
        press(application, MouseButton.SELECTION, at[0], at[1]);
        assertEquals(List.of(), output.getHeldNotes(0));
        release(application, at[0], at[1]);
        // This turns the preference back on and clears the clip editor's selection, so only the
        // empty selection keeps the next press silent.
        RunningProgram.onLoop(() -> {
            application.getPreferences().setNotePreviewEnabled(true);
            ((unnamed.DocumentTracks) application.getClipEditor().getSource()).select(List.of());
            return null;
        });
        // with the preference on again and nothing selected, a press plays to no track and logs nothing
        assertEquals(List.of(), RunningProgram.logged(() -> {
            press(application, MouseButton.SELECTION, at[0], at[1]);
            assertEquals(List.of(), output.getHeldNotes(0));
            release(application, at[0], at[1]);
        }));
    }
}
