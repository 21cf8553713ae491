package com.drarovan.flt.document.core.master.device;

/**
 * Settings of a device at two indices of its owner.
 */
public class SettingsCopy extends BaseDeviceSettings
{
    public SettingsCopy()
    {
    }

    /**
     * The owner and both indices are passed straight to init. The no-argument form skips init.
     */
    public SettingsCopy(final DeviceOwner owner, final int indexA, final int indexB)
    {
        init(owner, indexA, indexB);
    }
}
