package com.drarovan.flt.document.core.master.device;

/**
 * State of a device that tells whether the device is available.
 */
public class DeviceState {

    /**
     * A new state counts as available until it is set otherwise.
     */
    private boolean available = true;

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }
}
