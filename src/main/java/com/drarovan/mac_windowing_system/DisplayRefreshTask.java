/*
 * Runnable that completes a drop. It notifies the listener, if there is one, with an Event built
 * from the display and the request data, then clears the display's pending clipboard and ends the
 * drag. The cleanup runs even when the callback is null.
 */
package com.drarovan.mac_windowing_system;

import com.drarovan.windowing_system.DropAction;
import com.drarovan.windowing_system.DropListener;

import unnamed.ClipboardData;
import unnamed.Event;

class DisplayRefreshTask implements Runnable {
    final DropListener callback;
    final DropAction parentHandle;
    final ClipboardData request;
    final CocoaDisplay display;

    DisplayRefreshTask(CocoaDisplay display, DropListener callback, DropAction parentHandle, ClipboardData request) {
        this.display = display;
        this.callback = callback;
        this.parentHandle = parentHandle;
        this.request = request;
    }

    @Override
    public void run() {
        if (callback != null) {
            callback.onDrop(parentHandle, true, new Event(display, request, null));
        }
        this.display.clearPendingClipboard();
        this.display.endDrag();
    }
}
