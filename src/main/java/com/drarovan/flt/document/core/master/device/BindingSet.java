package com.drarovan.flt.document.core.master.device;

import unnamed.DocumentObject;

/**
 * The bindings that a device parameter object owns under its bindings field.
 */
public class BindingSet extends DocumentObject
{
    /**
     * This class declares no fields; its state is whatever DocumentObject holds.
     */
    public BindingSet()
    {
    }
}
