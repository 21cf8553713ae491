package com.drarovan.flt.prefs;

import com.drarovan.ramona.core.AbstractNode;

import unnamed.DescriptorKey;
import unnamed.TypeInfo2;

/**
 * Descriptor of {@link Selectable}s: creates them and gives the key of their selected flag.
 */
public class SelectableDescriptor extends TypeInfo2
{
    /**
     * This is the single instance, since the constructor is private.
     */
    public static final SelectableDescriptor INSTANCE = new SelectableDescriptor();

    private SelectableDescriptor()
    {
        super("selectable", 0);
    }

    @Override
    public Class getInstanceClass()
    {
        return Selectable.class;
    }

    @Override
    protected AbstractNode createInstance()
    {
        // Each call makes a new node whose class matches getInstanceClass.
        return new Selectable();
    }

    /**
     * The key is looked up by name, so the string must stay as it is for existing lookups.
     */
    public DescriptorKey getSelectedProperty()
    {
        return key("selected");
    }
}
