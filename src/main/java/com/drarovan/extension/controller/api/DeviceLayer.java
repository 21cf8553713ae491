package com.drarovan.extension.controller.api;

/**
 * One layer (nested chain) of a device, as a channel of a {@link DeviceLayerBank}.
 */
public interface DeviceLayer
{
    /**
     * Whether the layer shows a chain.
     */
    boolean exists();
}
