package com.drarovan.flt.widget.theme;

import unnamed.ObjectType;
import unnamed.ParameterType9;

/**
 * Descriptor of the two-colour region styles that theme styles hold.
 */
public class DualColorThemeType extends ParameterType9<DualColorTheme> implements ObjectType
{
    /**
     * The one descriptor of two-colour region styles, named dual_color_theme with id 0.
     */
    public static final DualColorThemeType INSTANCE = new DualColorThemeType("dual_color_theme", 0);

    protected DualColorThemeType(final String name, final int id)
    {
        super(name, id);
    }
}
