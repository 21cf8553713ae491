package com.drarovan.ramona.core;

/**
 * Reference to a changed value of an object, built from the owner and the value's key.
 */
public class ChangeEvent extends PropertyRef
{
    /**
     * Passes owner and key to PropertyRef unchanged and adds no state.
     */
    public ChangeEvent(final Object owner, final Object key)
    {
        super(owner, key);
    }
}
