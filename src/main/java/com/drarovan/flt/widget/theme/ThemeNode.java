package com.drarovan.flt.widget.theme;

import unnamed.ColorScheme;
import unnamed.Container2;

/**
 * The concrete dual reference holder of a theme: a colour scheme with the container it styles.
 */
public class ThemeNode extends DualReferenceHolder
{
    public static ThemeNode create(final ColorScheme primary, final Container2 secondary)
    {
        final ThemeNode node = new ThemeNode();
        // The scheme and the container are passed on unchecked. Use create rather than the
        // protected constructor.
        node.initReferences(primary, secondary);
        return node;
    }

    protected ThemeNode()
    {
    }
}
