package com.drarovan.flt.prefs;

/**
 * How a view scrolls to follow its content.
 */
public enum ScrollMode
{
    /**
     * This is the only constant, so every view scrolls by page.
     */
    PAGE_SCROLL
}
