/*
 * Builds the cue marker theme by adding four colours, normal and selected fill and stroke, to the
 * parent theme's colour bank and pairing them into two dual-colour region styles. create makes an
 * empty instance, runs defineCueMarkerStyles and then finishInit, and asserts the resulting type
 * id in that order.
 */
package com.drarovan.flt.widget.theme;

import unnamed.Color;
import unnamed.ICueMarkerTheme;
import unnamed.Target4;
import unnamed.ThemeGuard;
import unnamed.TrackBank;

public class CueMarkerTheme extends RegionStyleTheme implements ICueMarkerTheme
{
    /** default constructor */
    protected CueMarkerTheme()
    {
        super();
    }

    /** creates and initialises a cue marker theme */
    public static CueMarkerTheme create(final Theme parentTheme, final String themeName)
    {
        final CueMarkerTheme theme = new CueMarkerTheme();
        theme.defineCueMarkerStyles(parentTheme, themeName);
        theme.finishInit();

        assert ThemeGuard.isCueMarkerTheme(theme.getTypeId());

        return theme;
    }

    /** defines the cue marker colours and styles */
    protected final void defineCueMarkerStyles(final Theme parentTheme, final String themeName)
    {
        // Base initialisation with the parent and name runs before any colour is added or region
        // style installed.
        super.initTheme(parentTheme, themeName);

        // Each colour name is this prefix plus a suffix, for example "Cue Marker Selected Fill".
        final String pref = "Cue Marker ";

        final TrackBank trackBank = parentTheme.getColors();
        final Target4 fillNormal = Target4.create(pref + "Fill", new Color(
                0f, 0.5f, 0.5f));
        trackBank.add(fillNormal);

        final Target4 strokeNormal = Target4.create(pref + "Stroke", new Color(
                0f, 0.6f, 0.6f));
        trackBank.add(strokeNormal);

        // Selected colours keep the first component at zero and raise the other two, from 0.5 and
        // 0.6 for normal to 0.8 and 1 for selected.
        final Target4 fillSelected = Target4.create(pref + "Selected Fill", new Color(
                0f, 0.8f, 0.8f));
        trackBank.add(fillSelected);

        final Target4 strokeSelected = Target4.create(pref + "Selected Stroke", new Color(
                0f, 1f, 1f));
        trackBank.add(strokeSelected);

        // The first pair is the normal style and the second the selected one, each given stroke
        // before fill.
        initRegionStyles(DualColorTheme.create(strokeNormal, fillNormal), DualColorTheme.create(
                strokeSelected, fillSelected));
    }
}
