package com.drarovan.flt.document.core.master.device;

import unnamed.DocumentObject;
import unnamed.SourceObject;

/**
 * The primary source that a device parameter object owns under its primary field.
 */
public class DeviceSource extends DocumentObject implements SourceObject
{
    /**
     * Has no state of its own; everything comes from DocumentObject.
     */
    public DeviceSource()
    {
    }
}
