package com.drarovan.ramona.core;

/**
 * Reference to the value of an object, built from the owner and the value's key.
 */
public class ValueEvent extends ChangeEvent
{
    /**
     * Passes owner and key to ChangeEvent unchanged and adds no state.
     */
    public ValueEvent(final Object owner, final Object key)
    {
        super(owner, key);
    }
}
