package com.drarovan.flt.widget.theme;

import java.util.HashMap;
import java.util.Map;

import unnamed.Color;

/**
 * Background colours of a style: one for every widget, unless a colour is set for the widget's class.
 */
public class BackgroundColors
{
    private final Color defaultColor;

    private final Map<Class<?>, Color> colorsByClass = new HashMap<>();

    public BackgroundColors(final Color defaultColor)
    {
        assert Preconditions.check(defaultColor != null);
        this.defaultColor = defaultColor;
    }

    public void setColor(final Class<?> widgetClass, final Color color)
    {
        // A null colour acts as unset: colorFor then goes on to the superclass.
        this.colorsByClass.put(widgetClass, color);
    }

    /**
     * The colour set for the nearest class of the widget, else the default.
     */
    public Color colorFor(final Object widget)
    {
        // Only superclasses are searched, not interfaces; a colour set for Object catches every
        // widget. A null widget throws.
        for (Class<?> type = widget.getClass(); type != null; type = type.getSuperclass())
        {
            final Color color = this.colorsByClass.get(type);
            if (color != null)
            {
                return color;
            }
        }
        return this.defaultColor;
    }
}
