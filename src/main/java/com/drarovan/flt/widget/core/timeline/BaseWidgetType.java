package com.drarovan.flt.widget.core.timeline;

/**
 * Descriptor base of the widget kinds of value sequences; set up as every widget kind is.
 */
public abstract class BaseWidgetType extends AbstractWidgetType
{
    protected BaseWidgetType(final String name, final int id)
    {
        // The name and id go to AbstractWidgetType unchanged.
        super(name, id);
    }
}
