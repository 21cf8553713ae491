package com.drarovan.extension.controller.api;

/**
 * A window onto the layers of a device.
 */
public interface DeviceLayerBank
{
    /**
     * index runs from 0 up to getSizeOfBank() minus 1.
     */
    DeviceLayer getChannel(int index);

    int getSizeOfBank();
}
