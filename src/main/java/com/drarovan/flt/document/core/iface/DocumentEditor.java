package com.drarovan.flt.document.core.iface;

/**
 * The editor of a document, as its hosts look it up among the document's components.
 */
public interface DocumentEditor
{
}
