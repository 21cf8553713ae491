package com.drarovan.ramona.core;

/**
 * Reference to a property of an object, built from the owner and the property's key.
 */
public class ObjectFieldView extends PropertyRef implements FieldView
{
    /**
     * Equality comes from PropertyRef: the same owner instance and an equal key.
     */
    public ObjectFieldView(final Object owner, final Object key)
    {
        super(owner, key);
    }
}
