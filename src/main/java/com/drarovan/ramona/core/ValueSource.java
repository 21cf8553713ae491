package com.drarovan.ramona.core;

/**
 * Where a value comes from: a property of an owner, named by its key.
 */
public interface ValueSource
{
    /**
     * The owner and the key together name the property the value comes from.
     */
    Object getOwner();

    Object getKey();
}
