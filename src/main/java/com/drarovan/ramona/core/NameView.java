package com.drarovan.ramona.core;

/**
 * Reference to a property of an object, built from the owner and the property's key.
 */
public class NameView extends PropertyRef implements unnamed.TextSource
{
    /**
     * Equality comes from PropertyRef: the same owner instance and an equal key.
     */
    public NameView(final Object owner, final Object key)
    {
        super(owner, key);
    }
}
