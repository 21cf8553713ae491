package com.drarovan.flt.prefs;

import java.util.UUID;

import com.drarovan.ramona.core.ParameterCopier;

/**
 * A setting with a UUID, name, channel mode, data, output mode and enabled flag: the concrete class
 * of {@link AbstractIdentifiedSetting}, described by {@link SettingContext}.
 */
public class SettingCopy extends AbstractIdentifiedSetting {

    public SettingCopy() {
    }

    public SettingCopy(final UUID uuid, final String name, final ChannelMode channelMode, final byte[] data) {
        init(uuid, name, channelMode, data);
    }

    @Override
    public SettingCopy copy() {
        return new ParameterCopier().copy(this);
    }

    @Override
    public SettingContext getContext() {
        return SettingContext.INSTANCE;
    }
}
