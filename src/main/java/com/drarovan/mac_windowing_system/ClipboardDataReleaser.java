package com.drarovan.mac_windowing_system;

import unnamed.ClipboardData;

/**
 * Disposes clipboard data that was replaced.
 */
class ClipboardDataReleaser implements Runnable {
    final CocoaDisplay display;
    final ClipboardData data;

    ClipboardDataReleaser(final CocoaDisplay display, final ClipboardData data) {
        this.display = display;
        this.data = data;
    }

    @Override
    public void run() {
        // The check lets this run after the data was disposed elsewhere without disposing it
        // twice.
        if (!data.isDisposed()) {
            data.dispose();
        }
    }
}
