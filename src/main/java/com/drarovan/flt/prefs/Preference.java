package com.drarovan.flt.prefs;

/**
 * A preference node with refresh rate, buffer size, name, description, unit and enabled: the
 * concrete class of {@link AbstractSetting}, created by {@link SettingType}.
 */
public class Preference extends AbstractSetting
{
    /**
     * The class is empty, so all state and behaviour come from AbstractSetting.
     */
    public Preference()
    {
    }
}
