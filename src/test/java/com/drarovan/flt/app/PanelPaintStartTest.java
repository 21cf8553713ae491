package com.drarovan.flt.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovan.base.geom.Rect;
import com.drarovan.graphics.WindowSurface;

import java.util.List;

import org.junit.jupiter.api.Test;

import unnamed.ComponentUtil;
import unnamed.MouseButton;
import unnamed.TextLabel;

/**
 * With two tracks added through the mixer's menu and a clip selected by a press, the main window's panels paint what they
 * hold, each repaint on the window's one surface and leaving no resource behind in the renderer.
 */
class PanelPaintStartTest {
    /**
     * The press and release are at the same point with the same button, as a click.
     */
    private static void press(final Application application, final MouseButton button, final double x, final double y) {
        RunningProgram.post(new unnamed.MouseButtonPressedEvent(application.getMainWindow(), System.nanoTime(), null, true,
            unnamed.Modifiers.NONE, button, x, y, x, y, x, y, button.ordinal()));
        RunningProgram.post(new unnamed.MouseButtonReleasedEvent(application.getMainWindow(), System.nanoTime(), null, false,
            unnamed.Modifiers.NONE, button, x, y, x, y, x, y, button.ordinal()));
    }

    @Test
    void panelsPaintTheirContentOnTheWindowsOneSurface() throws Exception {
        final Application application = RunningProgram.start();
        final MainWindowLayout layout = application.getMainWindowLayout();
        // The mixer's area is read once; its halves are checked after two tracks are inserted.
        final Rect mixer = RunningProgram.onLoop(() -> layout.getArea(application.getMixer()));
        // Two tracks give the mixer two panels and two colour strips.
        RunningProgram.insertTrack();
        RunningProgram.insertTrack();
        RunningProgram.onLoop(() -> {
            application.getActiveDocument().getRootGroup().getLanes().get(0).getItem().addEvent(new unnamed.TimelineEvent(0.0, 4.0));
            return null;
        });
        final Rect arranger = layout.getArrangerArea();
        // 32 pixels is beat 2, inside the 4-beat clip on the first lane, and 10 pixels below the
        // top of the lanes.
        press(application, MouseButton.SELECTION, arranger.getX() + 32,
            arranger.getY() + RunningProgram.onLoop(() -> application.getArrangerTimeline().getLanesTop()) + 10);
        final WindowSurface surface = RunningProgram.onLoop(() -> {
            // the device panel's name label, the device slot's knob and toggle
            assertEquals(application.getDevicePanel().getDeviceRef().getName(),
                ComponentUtil.findAll(application.getDevicePanel(), TextLabel.class, false).get(0).getText());
            assertEquals(1, ComponentUtil.findAll(application.getDeviceSlot(), unnamed.Knob.class, false).size());
            assertEquals(1, ComponentUtil.findAll(application.getDeviceSlot(), unnamed.ToggleButton.class, false).size());
            // the modulation section's tabs are icons, loaded when painted, and no file name is text
            final List<unnamed.IconView> tabs = ComponentUtil.findAll(application.getModulationSection().getRoot(), unnamed.IconView.class, false);
            assertTrue(tabs.stream().filter(icon -> icon.getIconName().startsWith("modulations_by_"))
                .allMatch(icon -> icon.getIconView().getImage() instanceof com.drarovan.graphics.SvgImage));
            assertEquals(2, tabs.stream().filter(icon -> icon.getIconName().startsWith("modulations_by_")).count());
            assertTrue(ComponentUtil.findAll(application.getModulationSection().getRoot(), TextLabel.class, false).stream()
                .noneMatch(label -> label.getText().endsWith(".svg")));
            // the selected clip's name heads the clip editor
            final unnamed.SplitRow header = ComponentUtil.findAll(application.getClipEditor().getContent(), unnamed.SplitRow.class, true).get(0);
            // The clip was made without a name.
            assertEquals("UNTITLED CLIP", ((TextLabel) ((unnamed.ChannelView) header.getCenter()).getChannelComponents().get(0)).getText());
            // the mixer's panels, each with its strip, side by side
            final List<unnamed.Component> panels = application.getMixer().getChildComponents();
            // The two panels split the mixer evenly. In a 600-pixel mixer each is 300 wide and the
            // second starts at 300.
            assertEquals(mixer.getWidth() / 2, panels.get(1).getBoundsWidth());
            assertEquals(List.of(0L, mixer.getWidth() / 2), List.of(panels.get(0).getLocationX(), panels.get(1).getLocationX()));
            assertEquals(2, ComponentUtil.findAll(application.getMixer(), unnamed.ColorStrip.class, false).size());
            // The surface is kept to check that later repaints reuse it.
            return ((com.drarovan.dummy_windowing_system.DummyWindowHandle) application.getMainWindow()).getSurface();
        });
        // The count is taken before 20 repaints, so a leak of one resource per frame would raise
        // it by 20.
        final int resources = RunningProgram.rendererResources();
        for (int i = 0; i < 20; i++)
            RunningProgram.onLoop(() -> {
                application.getDisplay().requestRepaint();
                return null;
            });
        // a frame leaves no resource behind in the renderer
        assertEquals(resources, RunningProgram.rendererResources());
        // Repaints must not replace the window's surface.
        assertSame(surface, RunningProgram.onLoop(() -> ((com.drarovan.dummy_windowing_system.DummyWindowHandle) application.getMainWindow()).getSurface()));
    }
}
