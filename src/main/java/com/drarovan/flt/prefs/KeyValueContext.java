package com.drarovan.flt.prefs;

import com.drarovan.ramona.core.AbstractNode;

import unnamed.DescriptorKey;
import unnamed.ParameterType;

/**
 * Descriptor of key/value settings: creates them and gives the key of their key property.
 */
public class KeyValueContext extends ParameterType
{
    public static final KeyValueContext INSTANCE = new KeyValueContext();

    private KeyValueContext()
    {
        super("key_value_setting", 0);
    }

    public DescriptorKey getNameValue()
    {
        // Returns the property named key; there is no name property here.
        return key("key");
    }

    @Override
    protected AbstractNode createNode()
    {
        // Every call returns a new KeyValueCopy.
        return new KeyValueCopy();
    }
}
