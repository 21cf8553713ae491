package com.drarovan.flt.document.core.master.device;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.CacheKey;

/**
 * The kinds of device that the program can create, kept under the cache key that the device
 * choosers look a device up by: "device/" followed by the kind's name.
 */
public class DeviceRegistry
{
    /**
     * A LinkedHashMap keeps kinds in the order they were registered, so iterating gives
     * registration order.
     */
    private final Map<CacheKey, DeviceType> types = new LinkedHashMap<>();

    public static CacheKey keyOf(final DeviceType type)
    {
        // Example: a kind named "synth" sits under "device/synth". Two kinds with the same name
        // get the same key.
        return CacheKey.of("device/" + type.getName());
    }

    /** Adds a kind of device; only kinds that create devices can be registered, each once. */
    public void register(final DeviceType type)
    {
        // The check comes before the put, so a rejected kind is never stored.
        if (!type.isInstantiable())
            throw new IllegalArgumentException(type.getName() + " creates no devices");
        // putIfAbsent never replaces an entry. Registering the same kind again changes nothing,
        // and a clash leaves the first kind in place.
        final DeviceType previous = types.putIfAbsent(keyOf(type), type);
        if (previous != null && previous != type)
            throw new IllegalStateException("two device kinds named " + type.getName());
    }

    public boolean contains(final CacheKey key)
    {
        return types.containsKey(key);
    }

    /** The kind of device registered under the key, or null. */
    public DeviceType find(final CacheKey key)
    {
        return types.get(key);
    }

    /** Creates a new device of the kind registered under the key. */
    public DeviceModel create(final CacheKey key)
    {
        final DeviceType type = find(key);
        if (type == null)
            throw new IllegalArgumentException("no device kind " + key);
        // createModel also throws for kinds that create no devices, but register keeps those kinds
        // out of the map.
        return type.createModel();
    }
}
