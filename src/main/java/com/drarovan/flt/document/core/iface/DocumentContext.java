package com.drarovan.flt.document.core.iface;

/**
 * The document a node belongs to, as its nodes look it up.
 */
public interface DocumentContext
{
    /**
     * Settings of the document this node belongs to.
     */
    DocumentSettings settings();
}
