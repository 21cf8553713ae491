package com.drarovan.flt.document.core.master.device;

import com.drarovan.ramona.core.AbstractNode;

import unnamed.ParameterType;

/**
 * Descriptor of device settings; creates them.
 */
public class SettingsKind extends ParameterType
{
    /**
     * The shared descriptor. Every node it creates is a fresh SettingsCopy that has not been
     * initialised with an owner.
     */
    public static final SettingsKind DEFAULT = new SettingsKind("device_settings", 0);

    protected SettingsKind(final String name, final int id)
    {
        super(name, id);
    }

    @Override
    protected AbstractNode createNode()
    {
        return new SettingsCopy();
    }
}
