package com.drarovan.flt.prefs;

import com.drarovan.ramona.core.ParameterCopier;

/**
 * A setting with a UUID, name, channel mode, data, output mode and enabled flag: the concrete class
 * of {@link AbstractIdentifiedSetting}, described by {@link SettingContext}.
 */
public class SettingCopy extends AbstractIdentifiedSetting {

    public SettingCopy() {
    }

    @Override
    public SettingCopy copy() {
        // A new ParameterCopier is used for each copy.
        return new ParameterCopier().copy(this);
    }

    @Override
    public SettingContext getContext() {
        // This is always the shared SettingContext, the descriptor whose createNode makes these
        // settings.
        return SettingContext.INSTANCE;
    }
}
