package com.drarovan.flt.prefs;

import unnamed.AbstractItem;
import unnamed.DataValueType;

/**
 * Descriptor of the program's {@link Preferences}, the value that widgets hold a shared reference
 * to; the first commit gives it no id of its own.
 */
public class PreferencesType extends DataValueType
{
    /**
     * This is the single instance, since the constructor is private.
     */
    public static final PreferencesType INSTANCE = new PreferencesType();

    private PreferencesType()
    {
        super("preferences", 0);
    }

    @Override
    protected AbstractItem createItem()
    {
        // Each call makes a fresh Preferences holding only its defaults.
        return new Preferences();
    }
}
