package com.drarovan.flt.document.core.master;

/**
 * Decides which items an edit of the document master may touch, by the name the edit runs under.
 */
public interface MasterFilter
{
    /**
     * True lets the edit that runs under the name touch the item.
     */
    boolean accepts(Object item, String name);
}
