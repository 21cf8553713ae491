package com.drarovan.flt.prefs;

/**
 * State of an observable item.
 */
public enum ItemState
{
    /**
     * Constant order fixes ordinal(); ACTIVE is 0 and INACTIVE is 1.
     */
    ACTIVE,
    INACTIVE
}
