package com.drarovan.flt.prefs;

/**
 * The page a device panel opens on.
 */
public enum Page
{
    /**
     * This is the only constant, so every panel opens on the dashboard.
     */
    DASHBOARD
}
