package com.drarovan.flt.document.core.iface;

/**
 * An element of a document's master, which tells what holds it.
 */
public interface MasterElement
{
    /**
     * What holds this element within the master.
     */
    ElementOwner getElementOwner();
}
