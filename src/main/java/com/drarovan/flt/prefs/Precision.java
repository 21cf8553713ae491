package com.drarovan.flt.prefs;

/**
 * A precision setting in three steps.
 */
public enum Precision
{
    /**
     * Constants are declared from low to high, so ordinal() and compareTo follow the setting's
     * order.
     */
    LOW,
    MEDIUM,
    HIGH
}
