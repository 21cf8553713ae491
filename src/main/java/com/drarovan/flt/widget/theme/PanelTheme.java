package com.drarovan.flt.widget.theme;

import com.drarovan.base.geom.LongRect;

import unnamed.Color;
import unnamed.Component;
import unnamed.ComponentTheme;
import unnamed.InsertionPointBasedPlaceholder;
import unnamed.Target4;
import unnamed.ThemeColors;

/**
 * The theme and style of editor panels: the start proportion of their lane split, the colours of
 * their rows and the colour of drop markers.
 */
public class PanelTheme implements ComponentTheme
{
    /** The theme editor panels take unless they are given another. */
    public static PanelTheme getDefault()
    {
        return DEFAULT;
    }

    public PanelTheme(final double laneSplitProportion, final Target4 rowStyle, final Target4 compactRowStyle, final Color dropMarkerColor)
    {
        // The proportion is a fraction from 0 to 1 inclusive; for example, 0.5 splits the panel
        // evenly. The styles and the colour are not checked and may be null.
        assert Preconditions.check(laneSplitProportion >= 0 && laneSplitProportion <= 1);
        this.laneSplitProportion = laneSplitProportion;
        this.rowStyle = rowStyle;
        this.compactRowStyle = compactRowStyle;
        this.dropMarkerColor = dropMarkerColor;
    }

    /** The share of the panel the lanes below the split take before the user moves the splitter. */
    public double getLaneSplitProportion()
    {
        return laneSplitProportion;
    }

    public Target4 getRowStyle()
    {
        return rowStyle;
    }

    public Target4 getCompactRowStyle()
    {
        return compactRowStyle;
    }

    public Color getDropMarkerColor()
    {
        return dropMarkerColor;
    }

    /** Sets the drop marker of a placeholder; any other component is only redrawn. */
    @Override
    public void paintDropMarker(final Component component, final Object item, final LongRect bounds, final Color color)
    {
        // Only placeholders take a drop marker. A null colour falls back to this theme's drop
        // marker colour.
        if (component instanceof InsertionPointBasedPlaceholder)
        {
            ((InsertionPointBasedPlaceholder) component).setDropMarker(bounds, color != null ? color : dropMarkerColor);
        }
        // Marked dirty in both branches, so a component without a drop marker is still repainted.
        component.markDirty();
    }

    /**
     * Default: lanes split evenly, both row kinds on the theme background colour, white drop
     * markers.
     */
    private static final PanelTheme DEFAULT = new PanelTheme(0.5,
        Target4.create("Row", ThemeColors.BACKGROUND), Target4.create("Compact Row", ThemeColors.BACKGROUND),
        Color.WHITE);

    private final double laneSplitProportion;
    private final Target4 rowStyle;
    private final Target4 compactRowStyle;
    private final Color dropMarkerColor;
}
