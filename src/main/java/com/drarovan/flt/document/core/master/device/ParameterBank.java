package com.drarovan.flt.document.core.master.device;

import unnamed.DocumentObject;
import unnamed.LayoutRef;

/**
 * The parameter bank that a device parameter object owns under its bank field.
 */
public class ParameterBank extends DocumentObject implements LayoutRef
{
    /**
     * Takes no arguments and sets up nothing beyond the superclass state.
     */
    public ParameterBank()
    {
    }
}
