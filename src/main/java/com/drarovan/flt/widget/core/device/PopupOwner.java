package com.drarovan.flt.widget.core.device;

/**
 * A widget that shows a popup on request.
 */
interface PopupOwner
{
    /**
     * Called when the popup is asked for; the widget decides what it holds.
     */
    void showPopup();
}
