package com.drarovan.flt.widget.theme;

import com.drarovan.ramona.core.AbstractNode;

import unnamed.ReferenceValue;
import unnamed.Target4;

/**
 * The style of one kind of value event on a timeline: the colour it is drawn in.
 */
public class StyleValue extends AbstractNode implements ReferenceValue
{
    public StyleValue(final Target4 color)
    {
        // The colour is required and, being final, never changes after construction.
        assert Preconditions.check(color != null);
        this.color = color;
    }

    public Target4 getColor()
    {
        return color;
    }

    private final Target4 color;
}
