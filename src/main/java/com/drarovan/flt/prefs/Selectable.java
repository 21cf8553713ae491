package com.drarovan.flt.prefs;

/**
 * A selectable node with a UUID: the concrete class of {@link AbstractSelectable}, created by
 * {@link SelectableDescriptor}.
 */
public class Selectable extends AbstractSelectable
{
    /**
     * SelectableDescriptor creates instances through this public no-argument constructor.
     */
    public Selectable()
    {
    }
}
