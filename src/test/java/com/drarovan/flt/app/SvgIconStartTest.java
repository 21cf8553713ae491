package com.drarovan.flt.app;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovan.graphics.SvgImage;

import org.junit.jupiter.api.Test;

import unnamed.ComponentUtil;
import unnamed.IconToggleButton;
import unnamed.IconView;

/**
 * The icons that the main window's widgets name are SVG files of the program, rasterized and painted with the window.
 */
class SvgIconStartTest {
    @Test
    void widgetsPaintTheSvgIconsTheyName() throws Exception {
        final Application application = RunningProgram.start();
        // Runs the block on the program's loop and hands its result back to the test thread.
        final IconToggleButton notes = RunningProgram.onLoop(() -> {
            final IconToggleButton button = ComponentUtil.findAll(application.getClipEditor().getContent(), IconToggleButton.class, true)
                .stream().filter(b -> "notes_section_view.svg".equals(b.getIcon())).findFirst().get();
            // the clip editor's button shows its 16 by 16 icon at the display's scale of 1
            assertTrue(button.getIconView().getImage() instanceof SvgImage);
            assertTrue(button.getIconView().getImage().getWidth() == 16 && button.getIconView().getImage().getHeight() == 16);
            // the modulation section's icon is rasterized at its scale of 1.75
            final IconView icon = ComponentUtil.findAll(application.getModulationSection().getRoot(), IconView.class, true).get(0);
            // The same 16-pixel icon at scale 1.75 comes out 16 × 1.75 = 28 pixels wide.
            assertTrue(icon.getIconView().getImage().getWidth() == 28);
            // another icon is loaded at the next paint
            button.setIcon("speaker.svg");
            // Setting a new icon drops the icon view; it is only rebuilt when the button paints
            // next.
            assertTrue(button.getIconView() == null);
            application.getDisplay().requestRepaint();
            return button;
        });
        // This relies on the repaint requested in the previous block having run before this block
        // runs on the loop.
        RunningProgram.onLoop(() -> {
            assertTrue(notes.getIconView().getImage() instanceof SvgImage);
            return null;
        });
    }
}
