package com.drarovan.flt.document.core.master.device;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import unnamed.CacheKey;

class DeviceRegistryTest
{
    @Test
    void findsARegisteredKindUnderItsDeviceKey()
    {
        // A fresh registry per test starts empty, so it holds only the kinds registered in this
        // test.
        DeviceRegistry registry = new DeviceRegistry();
        registry.register(NoteEffectSelector.INSTANCE);
        assertTrue(registry.contains(CacheKey.of("device/note_effect_selector")));
        // Only the registered kind's own key is found; the plain device key stays absent.
        assertFalse(registry.contains(CacheKey.of("device/device")));
    }

    @Test
    void refusesAKindThatCreatesNoDevices()
    {
        // DeviceType creates no devices, so register rejects it with IllegalArgumentException and
        // stores nothing.
        assertThrows(IllegalArgumentException.class, () -> new DeviceRegistry().register(DeviceType.INSTANCE));
    }
}
