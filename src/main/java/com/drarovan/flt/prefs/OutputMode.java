package com.drarovan.flt.prefs;

/**
 * Output mode of an identified setting.
 */
public enum OutputMode
{
    /**
     * The only constant, so a switch over OutputMode covers just NORMAL_OUTPUT.
     */
    NORMAL_OUTPUT
}
