package com.drarovan.flt.widget.theme;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

import unnamed.TrackNode;

class NoteEditorLayerStyleTest
{
    @Test
    void selectedLayerTakesItsButtonsAndFillsFromTheTheme()
    {
        final TrackNode theme = TrackNode.create();

        final NoteEditorLayerStyle layer = NoteEditorLayerStyle.createSelected(theme);

        assertEquals("Selected Note Editor Layer Style", layer.getName());
        // Fills and gains are the theme's own instances, shared rather than copied.
        assertSame(theme.getPalette().getSelectedFill(), layer.getHighlightFill());
        assertSame(theme.getMetrics().getShadowGain(), layer.getShadowGain());
        // The lock button, unlike the fills, is owned by the layer.
        assertSame(layer, layer.getLockButton().getParentNode());
        assertEquals("layer_locked.svg", layer.getLockButton().getSelectedSkin().getIcon());
        // The selected skin names its icon directly. The unselected skin wraps the icon name
        // together with a colour.
        assertEquals("layer_unlocked.svg", layer.getLockButton().getUnselectedSkin().getUnselectedIcon().getIconName());
        assertSame(theme.getPalette().getForegroundFill(), layer.getLockButton().getUnselectedSkin().getUnselectedIcon().getColor());
    }
}
