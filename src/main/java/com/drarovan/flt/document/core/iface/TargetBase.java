package com.drarovan.flt.document.core.iface;

/**
 * Something a note filter can be assigned to, as the document interface names it.
 */
public interface TargetBase
{
}
