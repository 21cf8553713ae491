package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.AbstractNode;

import java.util.List;

import unnamed.AbstractItem;
import unnamed.BaseObjectType;

/**
 * Descriptor base of the arranger timeline header kinds: a singleton with a name and a numeric id,
 * set up by {@link #initialize()} and {@link #reset()}.
 */
public abstract class AbstractArrangerTimelineHeaderWidget extends BaseObjectType implements TimelineWidgetType
{
    /**
     * The parameters every kind of this family inherits.
     */
    public static final List FIELDS = PARAMETERS;

    protected AbstractArrangerTimelineHeaderWidget(final String name, final int id)
    {
        super(name, id);
    }

    @Override
    public void populateParameters()
    {
        initialize();
    }

    public void initialize()
    {
        configure(FIELDS);
    }

    /**
     * Collects the given inherited parameters, then those of this kind.
     */
    protected void configure(final List fields)
    {
        inheritParameters(fields);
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
     * The folder of the widget library the kind is listed under; the root unless the kind names one.
     */
    public String getCategory()
    {
        return "";
    }

    @Override
    protected AbstractNode createInstance()
    {
        return createRenderer();
    }

    protected AbstractNode createRenderer()
    {
        return createEditor();
    }

    protected AbstractItem createEditor()
    {
        return (AbstractItem) createItem();
    }
}
