package com.drarovan.flt.widget.core.device;

/**
 * A widget placed on the desktop that holds other device panel widgets; one shared default stands
 * for a desktop item not yet placed.
 */
public class DesktopItemWidget extends BaseWidget
{
    private static DesktopItemWidget defaultWidget;

    public DesktopItemWidget()
    {
    }

    /** The shared default widget, made on first use. */
    public static synchronized DesktopItemWidget getDefault()
    {
        // Being synchronized ensures that concurrent first calls still create only one default.
        if (defaultWidget == null)
        {
            defaultWidget = new DesktopItemWidget();
        }
        return defaultWidget;
    }
}
