package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.AbstractNode;

import java.util.List;

import unnamed.AbstractItem;

/**
 * Descriptor base of timeline widget kinds: a singleton with a name and a numeric id, set up by
 * {@link #initDefaults()} and {@link #reset()}, whose timelines are made new by its factories.
 */
public abstract class TimelineWidgetDefinition extends ItemWidgetDefinition
{
    /**
     * The parameters every timeline widget kind inherits.
     */
    public static final List DEFAULT_PROPERTIES = PARAMETERS;

    protected TimelineWidgetDefinition(final String name, final int id)
    {
        super(name, id);
    }

    @Override
    public void populateParameters()
    {
        // Goes through initDefaults so that a subclass can override either one to add its own
        // parameters.
        initDefaults();
    }

    public void initDefaults()
    {
        // Subclasses with further parameters pass their own list to populate.
        populate(DEFAULT_PROPERTIES);
    }

    /**
     * Collects the given inherited parameters, then those of this kind.
     */
    protected void populate(final List list)
    {
        inheritParameters(list);
    }

    /**
     * Whether the timelines of this kind keep a fixed length; kinds whose timelines grow say no.
     */
    public boolean isFixedLength()
    {
        return true;
    }

    @Override
    protected AbstractNode createInstance()
    {
        // Creation runs createInstance, newNode, newItem, createItem; the cast in newItem throws
        // if createItem gives anything but an AbstractItem.
        return newNode();
    }

    protected AbstractNode newNode()
    {
        return newItem();
    }

    protected AbstractItem newItem()
    {
        return (AbstractItem) createItem();
    }
}
