package com.drarovan.flt.prefs;

/**
 * A resolution setting in three steps.
 */
public enum Resolution
{
    /**
     * Constants are declared from low to high, so ordinal() and compareTo follow the setting's
     * order.
     */
    LOW,
    MEDIUM,
    HIGH
}
