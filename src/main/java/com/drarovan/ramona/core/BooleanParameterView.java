package com.drarovan.ramona.core;

/**
 * Reference to a property of an object, built from the owner and the property's key.
 */
public class BooleanParameterView extends PropertyRef implements unnamed.BooleanProperty
{
    /**
     * Passes owner and key to PropertyRef unchanged and adds no state.
     */
    public BooleanParameterView(final Object owner, final Object key)
    {
        super(owner, key);
    }
}
