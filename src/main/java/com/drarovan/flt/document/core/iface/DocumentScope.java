package com.drarovan.flt.document.core.iface;

/**
 * The document that a view works in, as the views that edit it are handed it.
 */
public interface DocumentScope
{
}
