package com.drarovan.flt.document.core.master.device;

/**
 * An item that belongs to a page.
 */
public interface PageElement
{
    /**
     * The page that holds this item.
     */
    Page getPage();
}
