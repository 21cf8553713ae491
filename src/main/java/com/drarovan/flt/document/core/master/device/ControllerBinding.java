package com.drarovan.flt.document.core.master.device;

import unnamed.Binding;
import unnamed.DocumentObject;

/**
 * The binding that a controller device owns: attached to the device under its descriptor's binding
 * field, it is disposed and copied with the device.
 */
public class ControllerBinding extends DocumentObject implements Binding
{
    /**
     * A plain binding with no fields; ControllerDevice.createBinding makes a new one on every
     * call.
     */
    public ControllerBinding()
    {
    }
}
