package com.drarovan.flt.prefs;

/**
 * What a level meter shows.
 */
public enum MeterMode
{
    /**
     * The only constant, so a switch over MeterMode covers just PEAK_RMS.
     */
    PEAK_RMS
}
