package com.drarovan.flt.prefs;

/**
 * How the mouse navigates a view.
 */
public enum NavMode
{
    /**
     * The only constant, so a switch over NavMode covers just ZOOM_AND_PAN.
     */
    ZOOM_AND_PAN
}
