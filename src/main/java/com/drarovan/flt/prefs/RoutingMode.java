package com.drarovan.flt.prefs;

/**
 * Where a device's signal is routed.
 */
public enum RoutingMode
{
    /**
     * This is the only constant, so no other routing can be chosen.
     */
    NONE
}
