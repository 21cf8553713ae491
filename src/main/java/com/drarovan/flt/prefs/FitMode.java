package com.drarovan.flt.prefs;

/**
 * How content is fitted into its view.
 */
public enum FitMode
{
    /**
     * The only constant, so a switch over FitMode covers just STRETCH.
     */
    STRETCH
}
