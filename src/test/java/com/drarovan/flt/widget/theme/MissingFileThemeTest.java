package com.drarovan.flt.widget.theme;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

import unnamed.ThemeGuard;
import unnamed.TrackNode;
import unnamed.WidgetShape;

class MissingFileThemeTest
{
    @Test
    void themeRootDefinesWhatTheMissingFileThemeLooksUp()
    {
        final TrackNode theme = TrackNode.create();

        final MissingFileTheme missingFiles = theme.getMissingFileTheme();

        // The missing-file theme builds no scheme of its own. It returns the theme's "Media
        // Manager" entry, the same instance.
        assertSame(theme.getColorSchemes().get("Media Manager"), missingFiles.getColorScheme());
        assertFalse(missingFiles.getColorScheme().isBuiltIn());
        assertSame(WidgetShape.RECTANGULAR_WITH_ROUNDED_CORNERS, missingFiles.getShape());
        assertSame(theme.getButtonStyles().get("Find missing file"), missingFiles.getButton());
        assertSame(theme.getButtonStyles().get("Default"), missingFiles.getDefaultButton());
        assertFalse(missingFiles.getDefaultLook().isAlternate());
        // An alpha of 0 makes the found-file icon colour fully transparent.
        assertEquals(0, theme.getColors().getColor("Found file icon").getColor().getAlpha(), 1e-9);
        // Repeated calls return the same instance rather than building a new one.
        assertSame(missingFiles, theme.getMissingFileTheme());
    }

    @Test
    void missingFileThemeNeedsTheMediaManagerSchemeDefinedFirst()
    {
        final TrackNode theme = TrackNode.create();
        assertNull(theme.getColorSchemes().get("Media Manager"));
        // Without the "Media Manager" scheme, creation fails with AssertionError instead of
        // returning a partial theme.
        assertThrows(AssertionError.class, () -> MissingFileTheme.create(theme));
    }

    @Test
    void cueMarkerThemeAddsItsColoursToTheParentPalette()
    {
        final TrackNode theme = TrackNode.create();

        final CueMarkerTheme cueMarkers = theme.getCueMarkerTheme();

        assertNotNull(theme.getColors().getColor("Cue Marker Selected Stroke"));
        assertEquals(0.6f, cueMarkers.getNormalRegionStyle().getAccentColor().getColor().getGreen(), 1e-6);
        assertEquals(0.5f, cueMarkers.getNormalRegionStyle().getResidualColor().getColor().getGreen(), 1e-6);
        // The cue marker theme's type id must not be classed as a missing-file theme.
        assertFalse(ThemeGuard.isMissingFileTheme(cueMarkers.getTypeId()));
    }
}
