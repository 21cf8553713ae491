package com.drarovan.flt.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovan.base.geom.Rect;
import com.drarovan.flt.widget.core.timeline.LaneView;
import com.drarovan.flt.widget.core.timeline.PitchedNoteLaneView;

import java.util.List;

import org.junit.jupiter.api.Test;

import unnamed.Component;
import unnamed.ComponentUtil;
import unnamed.Modifiers;

/**
 * From the start, the clip editor's note editor has the keyboard lane, a press on the clip editor clicks the button under it
 * (the multi-layer toggle shows and hides the tab bar), its preference enables the note editor, and the wheel scrolls the
 * mixer's panel under it no further than its content exceeds its view.
 */
class ClipEditorStartTest {
    private static void press(final Application application, final double x, final double y) {
        RunningProgram.post(new unnamed.MouseButtonPressedEvent(application.getMainWindow(), System.nanoTime(), null, true, Modifiers.NONE,
            unnamed.MouseButton.SELECTION, x, y, x, y, x, y, 0));
    }

    private static void wheel(final Application application, final double x, final double y) {
        RunningProgram.post(new unnamed.MouseWheelEvent(application.getMainWindow(), System.nanoTime(), null, false, Modifiers.NONE, x, y, x, y,
            0, 1, 1, null, com.drarovan.base.geom.Orientation.VERTICAL));
    }

    /** Where the component is placed in the root: the sum of the locations down to it, or null. */
    private static double[] place(final Component root, final Component target) {
        if (root == target)
            return new double[] {0, 0};
        for (final Component child : root.getChildComponents()) {
            final double[] inChild = place(child, target);
            if (inChild != null)
                return new double[] {inChild[0] + child.getLocationX(), inChild[1] + child.getLocationY()};
        }
        return null;
    }

    @Test
    void theClipEditorsKeyboardButtonsAndPreferenceAndTheMixersWheel() throws Exception {
        final Application application = RunningProgram.start();
        final Component editor = application.getClipEditor().getContent();
        final Rect area = RunningProgram.onLoop(() -> application.getMainWindowLayout().getArea(editor));
        final unnamed.EditorModel model = RunningProgram.onLoop(() -> ComponentUtil.findAll(editor, LaneView.class, true).get(0).getModel());
        final PitchedNoteLaneView keyboard = RunningProgram.onLoop(() -> ComponentUtil.findAll(editor, PitchedNoteLaneView.class, true).get(0));
        assertSame(model, keyboard.getModel());
        final unnamed.IconToggleButton multiLayer = RunningProgram.onLoop(() -> ComponentUtil.findAll(editor, unnamed.IconToggleButton.class, false)
            .stream().filter(button -> "multi_layer.svg".equals(button.getIcon())).findFirst().get());
        final double[] at = RunningProgram.onLoop(() -> place(editor, multiLayer));
        // the multi-layer toggle sets the boolean that shows the tab bar, with the keyboard, which the next frame paints
        assertTrue(RunningProgram.onLoop(() -> ComponentUtil.findAll(editor, PitchedNoteLaneView.class, false)).isEmpty());
        assertTrue(RunningProgram.onLoop(keyboard::isDirty));
        press(application, area.getX() + at[0] + 5, area.getY() + at[1] + 1);
        RunningProgram.onLoop(() -> {
            assertEquals(Boolean.TRUE, model.getRootSettings().getBoolParam().getValue());
            assertEquals(List.of(keyboard), ComponentUtil.findAll(editor, PitchedNoteLaneView.class, false));
            assertFalse(keyboard.isDirty());
            return null;
        });
        press(application, area.getX() + at[0] + 5, area.getY() + at[1] + 1);
        RunningProgram.onLoop(() -> {
            assertEquals(Boolean.FALSE, model.getRootSettings().getBoolParam().getValue());
            assertTrue(ComponentUtil.findAll(editor, PitchedNoteLaneView.class, false).isEmpty());
            // the preference enables the note editor
            final Component noteEditor = ComponentUtil.findAll(editor, unnamed.SplitRow.class, true).get(0).getRight().getChildComponents().get(0);
            application.getPreferences().showClipEditorControls().setValue(false);
            assertFalse(noteEditor.isEnabled());
            application.getPreferences().showClipEditorControls().setValue(true);
            assertTrue(noteEditor.isEnabled());
            // three tracks; the second's content is made taller than its view
            for (int i = 0; i < 3; i++)
                application.getActiveDocument().getRootGroup().addTrack(new unnamed.ArrangerLane(unnamed.TrackKind.MAIN_TRACK, unnamed.ChannelType.AUDIO));
            application.getDisplay().requestRepaint();
            return null;
        });
        final Rect mixer = RunningProgram.onLoop(() -> application.getMainWindowLayout().getArea(application.getMixer()));
        final List<unnamed.ScrollPanelCopy> views = RunningProgram.onLoop(() -> {
            final List<unnamed.ScrollPanelCopy> found = ComponentUtil.findAll(application.getMixer(), unnamed.ScrollPanelCopy.class, false);
            final unnamed.TextLabel tall = unnamed.TextLabel.of("tall");
            found.get(1).setFitContent(false);
            found.get(1).setContent(tall);
            tall.setBounds(10, mixer.getHeight() + 100);
            return found;
        });
        final long second = RunningProgram.onLoop(() -> application.getMixer().getChildComponents().get(1).getLocationX());
        wheel(application, mixer.getX() + second + 10, mixer.getY() + 10);
        wheel(application, mixer.getX() + 2 * second + 10, mixer.getY() + 10);
        assertEquals(List.of(0L, 8L, 0L), RunningProgram.onLoop(() -> views.stream().map(unnamed.ScrollPanelCopy::scrollPosition).toList()));
    }
}
