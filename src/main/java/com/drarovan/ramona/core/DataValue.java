package com.drarovan.ramona.core;

import unnamed.AbstractItem;
import unnamed.CompositeElement;
import unnamed.CompositeElementType;
import unnamed.DataValueType;
import unnamed.Element;

/**
 * An element of the model that is a value: the level of the node chain whose descriptors are
 * {@link DataValueType}s.
 */
public abstract class DataValue extends Element
{
    protected DataValue()
    {
    }

    /**
     * The descriptor of the value's kind.
     */
    public DataValueType getDataValueType()
    {
        // The cast throws ClassCastException when the parameter source is not a DataValueType.
        return (DataValueType) getParameterSource();
    }

    public DataValue copyAsDataValue()
    {
        // The copy of a data value must itself be a DataValue, or this cast throws.
        return (DataValue) copyNode();
    }

    public Element copyAsElement()
    {
        return copyElement();
    }

    public AbstractItem copyAsItem()
    {
        return copyItem();
    }

    public CompositeElementType getCompositeType()
    {
        return getCompositeElementType();
    }

    public CompositeElement copyAsComposite()
    {
        return copyCompositeElement();
    }
}
