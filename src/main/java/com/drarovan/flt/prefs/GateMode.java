package com.drarovan.flt.prefs;

/**
 * Gate mode of a device.
 */
public enum GateMode
{
    /**
     * The only constant, so a switch over GateMode covers just OFF.
     */
    OFF
}
