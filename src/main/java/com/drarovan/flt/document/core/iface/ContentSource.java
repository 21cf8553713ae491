package com.drarovan.flt.document.core.iface;

/**
 * The content of a timeline item as its render cache paints it.
 */
public interface ContentSource
{
}
