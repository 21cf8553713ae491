package com.drarovan.flt.document.core.iface;

/**
 * A module of a document; the root module is the document itself.
 */
public interface DocumentModule
{
    /**
     * True only for the root module, which is the document.
     */
    boolean isRoot();
}
