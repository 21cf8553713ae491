/*
 * Wraps a call to the owner's showPopup as a Runnable, so it can be queued and run later.
 */
package com.drarovan.flt.widget.core.device;

class BubblePopupRunnable implements Runnable {

    final PopupOwner owner;

    BubblePopupRunnable(PopupOwner popupOwner) {
        owner = popupOwner;
    }

    @Override
    public void run() {
        owner.showPopup();
    }
}
