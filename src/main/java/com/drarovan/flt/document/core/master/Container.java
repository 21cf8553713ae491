package com.drarovan.flt.document.core.master;

import unnamed.DocumentObject;

/**
 * The settings container that a device parameter object owns under its settings field.
 */
public class Container extends DocumentObject
{
    /**
     * A new container takes no arguments; all of its state comes from DocumentObject.
     */
    public Container()
    {
    }
}
