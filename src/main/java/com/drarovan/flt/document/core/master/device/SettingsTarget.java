package com.drarovan.flt.document.core.master.device;

/**
 * What a dispatch context resolves a device's automation settings to: applies them to the device.
 */
interface SettingsTarget
{
    /**
     * Applies the resolved settings to the given device page.
     */
    void apply(Page device);
}
