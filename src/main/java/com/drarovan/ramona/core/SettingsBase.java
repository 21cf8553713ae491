package com.drarovan.ramona.core;

/**
 * Settings with a base value, the value the kind's own parameters are laid out from.
 */
public abstract class SettingsBase extends ParameterSettings
{
    protected SettingsBase()
    {
    }

    public int getBaseValue()
    {
        return baseValue;
    }

    public void setBaseValue(final int baseValue)
    {
        this.baseValue = baseValue;
    }

    /**
     * Zero until setBaseValue is called. No range is checked.
     */
    private int baseValue;
}
