package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.AbstractNode;

import unnamed.BaseCopy;
import unnamed.ChannelView;

/**
 * Descriptor base of the lane control widget kinds, whose controls are made new by its factories.
 */
public abstract class LaneControlWidgetDescriptor extends WidgetKindDescriptor
{
    protected LaneControlWidgetDescriptor(final String name, final int id)
    {
        super(name, id);
    }

    @Override
    protected AbstractNode newNode()
    {
        // This chain ends in createItem; a subclass overrides whichever level it builds.
        return newChannelView();
    }

    protected ChannelView newChannelView()
    {
        return newBaseCopy();
    }

    protected BaseCopy newBaseCopy()
    {
        // createItem must give a BaseCopy for these kinds, or the cast throws.
        return (BaseCopy) createItem();
    }
}
