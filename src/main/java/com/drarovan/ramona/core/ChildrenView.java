package com.drarovan.ramona.core;

/**
 * Reference to a property of an object, built from the owner and the property's key.
 */
public class ChildrenView extends PropertyRef implements unnamed.ItemList
{
    /**
     * Passes owner and key to PropertyRef unchanged and adds no state.
     */
    public ChildrenView(final Object owner, final Object key)
    {
        super(owner, key);
    }
}
