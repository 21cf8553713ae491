package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.AbstractNode;

import java.util.List;

import unnamed.AbstractItem;
import unnamed.EnumParameter;

/**
 * Descriptor base of the chooser widget kinds, whose parameters end with the one that holds the
 * chooser's selection.
 */
public abstract class ChooserWidgetDescriptor extends WidgetKindDescriptor
{
    protected ChooserWidgetDescriptor(final String name, final int id)
    {
        super(name, id);
    }

    @Override
    protected void collectParameters(final List list)
    {
        // The base parameters are collected first, so the selection parameter always comes last.
        super.collectParameters(list);
        addParameter(getSelectionParameter(), list);
    }

    /**
     * The parameter that holds what the chooser has selected.
     */
    public abstract EnumParameter getSelectionParameter();

    @Override
    protected AbstractNode newNode()
    {
        // Nodes of chooser kinds are always made through newItem.
        return newItem();
    }

    protected AbstractItem newItem()
    {
        // createItem must give an AbstractItem, or this throws a ClassCastException.
        return (AbstractItem) createItem();
    }
}
