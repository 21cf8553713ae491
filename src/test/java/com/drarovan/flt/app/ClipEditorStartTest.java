package com.drarovan.flt.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovan.base.geom.Rect;
import com.drarovan.flt.widget.core.timeline.LaneView;
import com.drarovan.flt.widget.core.timeline.PitchedNoteLaneView;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import unnamed.Component;
import unnamed.ComponentUtil;
import unnamed.Modifiers;

/**
 * From the start, the clip editor's note editor has the keyboard lane, a press on the clip editor clicks the button under it
 * (the multi-layer toggle shows and hides the tab bar), its preference enables the note editor, and the wheel scrolls the
 * mixer's panel under it no further than its content exceeds its view; the clip editor's parts take the sizes they ask for, and
 * a resize of the window lays the clip editor, the mixer and the modulation section out anew; a wheel event's screen position is
 * the window's position plus its position in the window.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ClipEditorStartTest {
    private static void press(final Application application, final double x, final double y) {
        RunningProgram.post(new unnamed.MouseButtonPressedEvent(application.getMainWindow(), System.nanoTime(), null, true, Modifiers.NONE,
            unnamed.MouseButton.SELECTION, x, y, x, y, x, y, 0));
    }

    private static void wheel(final Application application, final double x, final double y) {
        RunningProgram.post(new unnamed.MouseWheelEvent(application.getMainWindow(), System.nanoTime(), null, false, Modifiers.NONE, x, y, x, y,
            0, 1, 1, null, com.drarovan.base.geom.Orientation.VERTICAL));
    }

    /** The places and sizes of the shown components under the root, in the order of the tree, with the shown ones' overlaps. */
    private static List<String> frames(final Component root) {
        final List<String> frames = new ArrayList<>();
        final List<Component> shown = root.getChildComponents().stream()
            .filter(child -> !Boolean.FALSE.equals(child.shownProperty().getValue())).toList();
        for (final Component child : shown) {
            frames.add(child.getLocationX() + "," + child.getLocationY() + " " + child.getBoundsWidth() + "x" + child.getBoundsHeight());
            for (final Component other : shown)
                if (other != child && overlap(child.getLocationX(), child.getBoundsWidth(), other.getLocationX(), other.getBoundsWidth())
                    && overlap(child.getLocationY(), child.getBoundsHeight(), other.getLocationY(), other.getBoundsHeight()))
                    frames.add("overlap");
            frames.addAll(frames(child));
        }
        return frames;
    }

    private static boolean overlap(final long start, final long length, final long otherStart, final long otherLength) {
        return start < otherStart + otherLength && otherStart < start + length;
    }

    private static void resize(final Application application, final int width, final int height) {
        RunningProgram.post(new unnamed.WindowResizedEvent(application.getMainWindow(), width, height));
        RunningProgram.onLoop(() -> null); // the frame that the resize asked for
    }

    @Test
    @Order(1)
    void theClipEditorsKeyboardButtonsAndPreferenceAndTheMixersWheel() throws Exception {
        final Application application = RunningProgram.start();
        final Component editor = application.getClipEditor().getContent();
        final Rect area = RunningProgram.onLoop(() -> application.getMainWindowLayout().getArea(editor));
        final unnamed.EditorModel model = RunningProgram.onLoop(() -> ComponentUtil.findAll(editor, LaneView.class, true).get(0).getModel());
        final PitchedNoteLaneView keyboard = RunningProgram.onLoop(() -> ComponentUtil.findAll(editor, PitchedNoteLaneView.class, true).get(0));
        assertSame(model, keyboard.getModel());
        final unnamed.IconToggleButton multiLayer = RunningProgram.onLoop(() -> ComponentUtil.findAll(editor, unnamed.IconToggleButton.class, false)
            .stream().filter(button -> "multi_layer.svg".equals(button.getIcon())).findFirst().get());
        final double[] at = RunningProgram.onLoop(() -> RunningProgram.place(editor, multiLayer));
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
        // the tab bar takes room above the lane headers: the toggle is pressed where it is now
        final double[] below = RunningProgram.onLoop(() -> RunningProgram.place(editor, multiLayer));
        press(application, area.getX() + below[0] + 5, area.getY() + below[1] + 1);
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
            tall.setHeight(mixer.getHeight() + 100);
            application.getDisplay().requestRepaint();
            return found;
        });
        final long second = RunningProgram.onLoop(() -> application.getMixer().getChildComponents().get(1).getLocationX());
        wheel(application, mixer.getX() + second + 10, mixer.getY() + 10);
        wheel(application, mixer.getX() + 2 * second + 10, mixer.getY() + 10);
        assertEquals(List.of(0L, 8L, 0L), RunningProgram.onLoop(() -> views.stream().map(unnamed.ScrollPanelCopy::scrollPosition).toList()));
    }

    @Test
    @Order(2)
    void theClipEditorsPartsTakeTheirSizesAndAResizeReachesThem() throws Exception {
        final Application application = RunningProgram.start();
        final Component editor = application.getClipEditor().getContent();
        RunningProgram.onLoop(() -> {
            assertFalse(frames(editor).contains("overlap"));
            // the colour strip is 2 px high, the framed content right under it, and each button holds its icon
            final List<Component> parts = editor.getChildComponents();
            assertEquals(2, parts.get(0).getBoundsHeight());
            assertEquals(2 + ((unnamed.LinearBox) editor).getSpacing(), parts.get(1).getLocationY());
            for (final unnamed.IconToggleButton button : ComponentUtil.findAll(editor, unnamed.IconToggleButton.class, false))
                assertTrue(button.getBoundsWidth() >= button.getIconView().getImage().getWidth()
                    && button.getBoundsHeight() >= button.getIconView().getImage().getHeight(), button.getIcon());
            // the tab bar shows the keyboard at its width, a key 12 px high at zoom 1: several whole keys
            ComponentUtil.findAll(editor, LaneView.class, true).get(0).getModel().getRootSettings().getBoolParam().setValue(true);
            application.getDisplay().requestRepaint();
            return null;
        });
        RunningProgram.onLoop(() -> {
            final PitchedNoteLaneView keyboard = ComponentUtil.findAll(editor, PitchedNoteLaneView.class, false).get(0);
            assertEquals(keyboard.getPreferredWidth(), keyboard.getBoundsWidth());
            assertTrue(keyboard.getBoundsHeight() >= 5 * 12 * keyboard.getZoomModel().getZoom());
            assertFalse(keyboard.isDirty());
            assertFalse(frames(editor).contains("overlap"));
            return null;
        });
        final List<List<String>> before = RunningProgram.onLoop(() -> List.of(frames(editor), frames(application.getMixer())));
        resize(application, 1920, 1080);
        RunningProgram.onLoop(() -> {
            // the framed content and the mixer's scroll views fill the new room, the mixer's parts side by side
            final Rect area = application.getMainWindowLayout().getArea(editor);
            final Component framed = editor.getChildComponents().get(1);
            assertEquals(List.of(area.getWidth(), area.getHeight()),
                List.of(framed.getBoundsWidth(), framed.getLocationY() + framed.getBoundsHeight()));
            final long mixerHeight = application.getMainWindowLayout().getArea(application.getMixer()).getHeight();
            for (final unnamed.ScrollPanelCopy view : ComponentUtil.findAll(application.getMixer(), unnamed.ScrollPanelCopy.class, false))
                assertEquals(mixerHeight, view.getBoundsHeight());
            assertFalse(frames(application.getMixer()).contains("overlap"));
            // a component that its holder does not lay out takes the new room too: the modulation section's content
            final Component modulation = application.getModulationSection().getRoot();
            assertEquals(modulation.getBoundsHeight(),
                modulation.getChildComponents().get(0).getChildComponents().get(0).getBoundsHeight());
            return null;
        });
        resize(application, 700, 160);
        resize(application, 1280, 800);
        assertEquals(before, RunningProgram.onLoop(() -> List.of(frames(editor), frames(application.getMixer()))));
    }

    @Test
    @Order(3)
    void aWheelEventsScreenPositionIsTheWindowsPlusItsPositionInTheWindow() throws Exception {
        final Application application = RunningProgram.start();
        RunningProgram.onLoop(() -> {
            application.getMainWindow().setPosition(100, 50);
            final unnamed.MouseWheelEvent event = new unnamed.MouseWheelEvent(application.getMainWindow(), System.nanoTime(), null, false,
                Modifiers.NONE, 10, 20, 3, 4, 0, 1, 1, null, com.drarovan.base.geom.Orientation.VERTICAL);
            assertEquals(List.of(110.0, 70.0), List.of(event.getScreenX(), event.getScreenY()));
            return null;
        });
    }
}
