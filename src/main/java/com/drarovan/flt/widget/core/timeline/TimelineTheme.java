package com.drarovan.flt.widget.core.timeline;

import java.util.HashMap;
import java.util.Map;

import unnamed.Color;
import unnamed.ColorDefinition;
import unnamed.TextStyle;

/**
 * The look of the timeline strips: the label text style and the timeline colours. One object
 * answers as style sheet, as palette of timeline colours and as resolver of the colours it defines.
 */
public class TimelineTheme
{
    /**
     * The shared default for the grid; setColor overrides it per theme.
     */
    public static final ColorDefinition GRID_COLOR = new ColorDefinition("timeline.grid", new Color(0.45f, 0.45f, 0.45f));

    private final Map<String, Color> colors = new HashMap<>();

    private final TextStyle labelStyle;

    public TimelineTheme(final TextStyle labelStyle)
    {
        assert Asserts.check(labelStyle != null);
        this.labelStyle = labelStyle;
    }


    public TextStyle getLabelStyle()
    {
        return this.labelStyle;
    }


    /**
     * The theme is its own palette.
     */
    public TimelineTheme getTimelineColors()
    {
        return this;
    }


    public ColorDefinition getGridColor()
    {
        return GRID_COLOR;
    }


    public void setColor(final ColorDefinition definition, final Color color)
    {
        // Keyed by name, so definitions with the same name share a colour; a later call replaces
        // an earlier one, and null brings back the default.
        this.colors.put(definition.getName(), color);
    }


    /**
     * The colour this theme sets for the definition, else the definition's default; the widget
     * asking does not change the answer.
     */
    public Color resolve(final ColorDefinition definition, final Object widget)
    {
        final Color color = this.colors.get(definition.getName());
        return color != null ? color : definition.getDefaultColor();
    }
}
