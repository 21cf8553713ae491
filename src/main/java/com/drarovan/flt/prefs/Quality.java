package com.drarovan.flt.prefs;

/**
 * A quality setting in three steps.
 */
public enum Quality
{
    /**
     * Constants are declared from low to high, so ordinal() and compareTo follow the setting's
     * order.
     */
    LOW,
    MEDIUM,
    HIGH
}
