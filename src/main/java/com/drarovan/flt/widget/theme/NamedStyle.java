/*
 * Style base that adds a name: initWithName sets the name first, then the foreground colour, shape
 * and outline colour.
 */
package com.drarovan.flt.widget.theme;

import unnamed.INamedStyle;
import unnamed.Reference;
import unnamed.Target4;

public class NamedStyle extends StyleBase implements INamedStyle
{
    /** default constructor */
    protected NamedStyle()
    {
        super();
    }

    /** init name and style */
    protected final void initWithName(final String name, Target4 frColor, Reference shape, Target4 outlineColor)
    {
        super.initName(name);
        initStyle(frColor, shape, outlineColor);
    }
}
