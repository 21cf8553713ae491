package com.drarovan.flt.widget.core.timeline;

import java.util.List;

import unnamed.Context;

/**
 * Descriptor base of widget kinds: a singleton with a name and a numeric id, set up by
 * {@link #setup()} and {@link #reset()}.
 */
public abstract class AbstractWidgetType extends Context
{
    /**
     * The parameters every widget kind inherits.
     */
    public static final List DEFAULT_ITEMS = PARAMETERS;

    protected AbstractWidgetType(final String name, final int id)
    {
        super(name, id);
    }

    @Override
    public void populateParameters()
    {
        setup();
    }

    public void setup()
    {
        // A kind that inherits another list overrides setup() or passes its list to setup(List).
        setup(DEFAULT_ITEMS);
    }

    /**
     * Collects the given inherited parameters, then those of this kind.
     */
    protected void setup(final List items)
    {
        inheritParameters(items);
    }

    @Override
    public void resetState()
    {
        // A reset goes through reset(), so an override there must still reach super.resetState.
        reset();
    }

    public void reset()
    {
        super.resetState();
    }

    @Override
    public Class getElementClass()
    {
        return getModelClass();
    }

    public Class getModelClass()
    {
        // The descriptor's element class unless getModelClass is overridden.
        return super.getElementClass();
    }

    /**
     * The folder of the widget library the kind is listed under; the root unless the kind names one.
     */
    public String getPath()
    {
        return "";
    }
}
