package com.drarovan.ramona.core;

/**
 * Reference to a property of an object, built from the owner and the property's key.
 */
public class ModeEvent extends PropertyRef
{
    public ModeEvent(final Object owner, final Object key)
    {
        super(owner, key);
    }

    /** The value of the property: the setting its owner keeps under the key's name. */
    public Object getValue()
    {
        // The owner must be an AbstractNode; the key is used by its string form.
        return ((AbstractNode) getOwner()).findProperty(String.valueOf(getKey()));
    }

    public void setValue(final Object value)
    {
        ((AbstractNode) getOwner()).bindSetting(String.valueOf(getKey()), value);
    }
}
