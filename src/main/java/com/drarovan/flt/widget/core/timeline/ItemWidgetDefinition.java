package com.drarovan.flt.widget.core.timeline;

import unnamed.BaseObjectType;

/**
 * Descriptor base of the timeline widget and automation track header kinds: a singleton with a name
 * and a numeric id, finished by {@link #reset()}, whose items are of {@link #getItemClass()}.
 */
public abstract class ItemWidgetDefinition extends BaseObjectType
{
    protected ItemWidgetDefinition(final String name, final int id)
    {
        super(name, id);
    }

    @Override
    public void resetState()
    {
        // Goes through reset so a subclass can override reset and still reach the base reset
        // through super.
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
        // This calls super directly, since calling getElementClass here would recurse.
        return super.getElementClass();
    }

    /**
     * The folder of the widget library the kind is listed under; the root unless the kind names one.
     */
    public String getCategory()
    {
        return "";
    }
}
