package com.drarovan.flt.widget.core.device;

import unnamed.ClickEvent;
import unnamed.ClickHandler;
import unnamed.HoverInfo;
import unnamed.Localizer;

/**
 * Carries a click on the hotswap button over to its device widget, where the widget takes the
 * point.
 */
class HotswapClickHandler extends ClickHandler
{
    final HotswapDeviceWidget widget;

    HotswapClickHandler(final HotswapDeviceWidget widget)
    {
        this.widget = widget;
    }

    @Override
    public void onClick(final ClickEvent event)
    {
        // Clicks on points the widget does not accept are dropped. The event's coordinates are
        // passed on as they are.
        if (this.widget.acceptsPoint(event.getX(), event.getY()))
        {
            this.widget.onClick();
        }
    }

    @Override
    public String getTooltip(final double x, final double y, final HoverInfo hover)
    {
        // The tooltip is the same wherever the pointer is; x, y and hover are not read.
        return Localizer.localize("popup_browser.device_hotswap.click");
    }
}
