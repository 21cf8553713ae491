package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.AbstractNode;

import java.util.List;

import unnamed.AbstractItem;
import unnamed.BaseObjectType;

/**
 * Descriptor base of timeline widget kinds: a singleton with a name and a numeric id, set up by
 * {@link #initDefaults()} and {@link #reset()}, whose timelines are made new by its factories.
 */
public abstract class TimelineWidgetDefinition extends BaseObjectType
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
        initDefaults();
    }

    public void initDefaults()
    {
        populate(DEFAULT_PROPERTIES);
    }

    /**
     * Collects the given inherited parameters, then those of this kind.
     */
    protected void populate(final List list)
    {
        inheritParameters(list);
    }

    @Override
    public void resetState()
    {
        reset();
    }

    public void reset()
    {
        super.resetState();
    }

    @Override
    public Class getElementClass()
    {
        return getItemClass();
    }

    public Class getItemClass()
    {
        return super.getElementClass();
    }

    /**
     * Whether the timelines of this kind keep a fixed length; kinds whose timelines grow say no.
     */
    public boolean isFixedLength()
    {
        return true;
    }

    /**
     * The folder of the widget library the kind is listed under; the root unless the kind names one.
     */
    public String getCategory()
    {
        return "";
    }

    @Override
    protected AbstractNode createInstance()
    {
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
