package com.drarovan.flt.widget.theme;

import com.drarovan.ramona.core.AbstractNode;

import unnamed.Reference;
import unnamed.Target4;

/**
 * Base of the theme's styles: a name and the foreground colour, shape and outline colour that a
 * style draws with.
 */
public abstract class StyleBase extends AbstractNode
{
    protected StyleBase()
    {
    }

    protected void initName(final String name)
    {
        // Assertions only; with them off, a null name replaces the default.
        assert Preconditions.check(name != null);
        this.name = name;
    }

    protected void initStyle(final Target4 foregroundColor, final Reference shape, final Target4 outlineColor)
    {
        // Only the foreground colour is required. The shape and the outline colour may be null.
        assert Preconditions.check(foregroundColor != null);
        this.foregroundColor = foregroundColor;
        this.shape = shape;
        this.outlineColor = outlineColor;
    }

    public String getName()
    {
        return name;
    }

    public Target4 getForegroundColor()
    {
        return foregroundColor;
    }

    public Reference getShape()
    {
        return shape;
    }

    public Target4 getOutlineColor()
    {
        return outlineColor;
    }

    /**
     * Starts as the empty string, not null, so before initName getName never returns null.
     */
    private String name = "";
    private Target4 foregroundColor;
    private Reference shape;
    private Target4 outlineColor;
}
