package com.drarovan.flt.prefs;

/**
 * A key/value setting: the concrete class of {@link AbstractKeyValueSetting}, created by
 * {@link KeyValueContext}.
 */
public class KeyValueCopy extends AbstractKeyValueSetting
{
    /**
     * Public no-argument constructor; KeyValueContext.createNode calls it.
     */
    public KeyValueCopy()
    {
    }
}
