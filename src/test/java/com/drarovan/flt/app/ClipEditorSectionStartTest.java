package com.drarovan.flt.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovan.base.geom.Rect;
import com.drarovan.flt.widget.core.timeline.PitchedNoteLaneView;

import java.util.List;

import org.junit.jupiter.api.Test;

import unnamed.Component;
import unnamed.ComponentUtil;
import unnamed.IconToggleButton;
import unnamed.MouseButton;

/**
 * From the start, the clip editor's notes and audio toggles follow the track of the clip a press selects, and a press reaches
 * no button of the note editor while its preference disables it.
 */
class ClipEditorSectionStartTest {
    /**
     * Pressed and released at one point with no modifiers, so it acts as a click.
     */
    private static void press(final Application application, final MouseButton button, final double x, final double y) {
        RunningProgram.post(new unnamed.MouseButtonPressedEvent(application.getMainWindow(), System.nanoTime(), null, true,
            unnamed.Modifiers.NONE, button, x, y, x, y, x, y, button.ordinal()));
        RunningProgram.post(new unnamed.MouseButtonReleasedEvent(application.getMainWindow(), System.nanoTime(), null, false,
            unnamed.Modifiers.NONE, button, x, y, x, y, x, y, button.ordinal()));
    }

    /** A press in the middle of the clip editor's toggle button of the icon. */
    private static void pressToggle(final Application application, final String icon) {
        final Component editor = application.getClipEditor().getContent();
        // Computed on the loop: the editor's area in the window, plus the button's place in the
        // editor, plus half the button's size.
        final double[] at = RunningProgram.onLoop(() -> {
            final Rect area = application.getMainWindowLayout().getArea(editor);
            final IconToggleButton button = toggle(application, icon);
            final double[] place = RunningProgram.place(editor, button);
            return new double[] {area.getX() + place[0] + button.getBoundsWidth() / 2.0,
                area.getY() + place[1] + button.getBoundsHeight() / 2.0};
        });
        press(application, MouseButton.SELECTION, at[0], at[1]);
    }

    private static IconToggleButton toggle(final Application application, final String icon) {
        return ComponentUtil.findAll(application.getClipEditor().getContent(), IconToggleButton.class, true).stream()
            .filter(button -> icon.equals(button.getIcon())).findFirst().get();
    }

    /** Whether the notes and audio toggles are enabled, then whether they are selected. */
    private static List<Boolean> sections(final Application application) {
        return RunningProgram.onLoop(() -> {
            final IconToggleButton notes = toggle(application, "notes_section_view.svg");
            final IconToggleButton audio = toggle(application, "audio_section_view.svg");
            return List.of(notes.isEnabled(), audio.isEnabled(), notes.isSelected(), audio.isSelected());
        });
    }

    @Test
    void theSectionTogglesFollowTheSelectedClipsTrackAndADisabledNoteEditorTakesNoPress() throws Exception {
        final Application application = RunningProgram.start();
        // the mixer's Insert Track makes the first lane, on which a clip lies from beat 0 to 4
        final Rect mixer = RunningProgram.onLoop(() -> application.getMainWindowLayout().getArea(application.getMixer()));
        press(application, MouseButton.CONTEXT, mixer.getX() + 10, mixer.getY() + 10);
        final Rect popup = RunningProgram.onLoop(() -> application.getMainWindowLayout().getPopupArea());
        // The press lands at a quarter of the popup's height, on the item that makes the lane.
        press(application, MouseButton.SELECTION, popup.getX() + popup.getWidth() / 2, popup.getY() + popup.getHeight() / 4);
        RunningProgram.onLoop(() -> {
            final unnamed.ArrangerLane lane = application.getArrangerTimeline().getLanes().get(0).getLane();
            assertSame(lane, application.getActiveDocument().getRootGroup().getChildren().get(0));
            lane.getItem().addEvent(new unnamed.SequenceEvent(0.0, 4.0));
            application.getDisplay().requestRepaint();
            return null;
        });
        final Rect arranger = application.getMainWindowLayout().getArrangerArea();
        final double y = arranger.getY() + RunningProgram.onLoop(() -> application.getArrangerTimeline().getLanesTop()) + 10;
        // The order is notes enabled, audio enabled, notes selected, audio selected. With no clip
        // selected, both toggles are off and notes is the selected section.
        assertEquals(List.of(false, false, true, false), sections(application));
        // Beat 2 lies inside the clip 0..4, so selecting it enables both toggles.
        press(application, MouseButton.SELECTION, arranger.getX() + 2 * 16, y);
        assertEquals(List.of(true, true, true, false), sections(application));
        pressToggle(application, "audio_section_view.svg");
        assertEquals(List.of(true, true, false, true), sections(application));
        // Beat 20 lies past the clip, so both toggles are disabled again, but audio stays the
        // selected section.
        press(application, MouseButton.SELECTION, arranger.getX() + 20 * 16, y);
        assertEquals(List.of(false, false, false, true), sections(application));

        // the preference disables the note editor: a press on its multi-layer toggle shows no tab bar until it is enabled again
        final Component editor = application.getClipEditor().getContent();
        RunningProgram.onLoop(() -> {
            application.getPreferences().showClipEditorControls().setValue(false);
            return null;
        });
        pressToggle(application, "multi_layer.svg");
        // No note lane view may appear, since the disabled editor takes no press.
        assertTrue(RunningProgram.onLoop(() -> ComponentUtil.findAll(editor, PitchedNoteLaneView.class, false)).isEmpty());
        RunningProgram.onLoop(() -> {
            application.getPreferences().showClipEditorControls().setValue(true);
            return null;
        });
        // The same press now takes effect and shows exactly one note lane view.
        pressToggle(application, "multi_layer.svg");
        assertEquals(1, RunningProgram.onLoop(() -> ComponentUtil.findAll(editor, PitchedNoteLaneView.class, false)).size());
    }
}
