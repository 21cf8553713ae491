package com.drarovan.flt.document.core.master.device;

import com.drarovan.flt.document.core.master.AutomationSettings;

import unnamed.BaseDispatcher;

/**
 * The request that a dispatcher makes of its dispatch context: the target for these automation
 * settings.
 */
class SettingsLookup
{
    private final BaseDispatcher dispatcher;
    private final AutomationSettings settings;

    /**
     * Both values are kept as given, with no null check. Together they name the dispatcher that
     * asks and the settings it asks for.
     */
    SettingsLookup(final BaseDispatcher dispatcher, final AutomationSettings settings)
    {
        this.dispatcher = dispatcher;
        this.settings = settings;
    }

    BaseDispatcher getDispatcher()
    {
        return dispatcher;
    }

    AutomationSettings getSettings()
    {
        return settings;
    }
}
