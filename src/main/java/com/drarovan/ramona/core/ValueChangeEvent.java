package com.drarovan.ramona.core;

/**
 * Reference to a property of an object, built from the owner and the property's key.
 */
public class ValueChangeEvent extends PropertyRef implements ObjectRef, NodeReference, ValuePath, ValueReference,
    DocumentHandle
{
    /**
     * Passes owner and key to PropertyRef unchanged and adds no state.
     */
    public ValueChangeEvent(final Object owner, final Object key)
    {
        super(owner, key);
    }
}
