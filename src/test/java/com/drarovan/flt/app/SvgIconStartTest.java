package com.drarovan.flt.app;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovan.graphics.SvgImage;

import org.junit.jupiter.api.Test;

import unnamed.ComponentUtil;
import unnamed.IconToggleButton;

/**
 * The clip editor's icon buttons show the SVG icons they name, rasterized and painted with the main window.
 */
class SvgIconStartTest {
    @Test
    void clipEditorButtonsPaintTheirSvgIcons() throws Exception {
        final Application application = RunningProgram.start();
        RunningProgram.onLoop(() -> {
            final IconToggleButton notes = ComponentUtil.findAll(application.getClipEditor().getContent(), IconToggleButton.class, true)
                .stream().filter(button -> "notes_section_view.svg".equals(button.getIcon())).findFirst().get();
            // the icon file is 16 by 16 at the display's scale of 1
            assertTrue(notes.getIconView().getImage() instanceof SvgImage);
            assertTrue(notes.getIconView().getImage().getWidth() == 16 && notes.getIconView().getImage().getHeight() == 16);
            // another icon replaces the view at the next paint
            notes.setIcon("audio_section_view.svg");
            assertTrue(notes.getIconView() == null);
            application.getDisplay().requestRepaint();
            return notes;
        });
        RunningProgram.onLoop(() -> {
            assertTrue(ComponentUtil.findAll(application.getClipEditor().getContent(), IconToggleButton.class, true).stream()
                .filter(button -> "audio_section_view.svg".equals(button.getIcon())).allMatch(button -> button.getIconView() != null));
            return null;
        });
    }
}
