/*
 * File callback that registers a custom cursor image with the native side. Given the image file,
 * it passes the cursor id, the file's absolute path and the cursor's hotspot to
 * CocoaDisplay.registerMouseCursorStyle.
 */
package com.drarovan.mac_windowing_system;

import com.drarovan.windowing_system.CustomMouseCursor;

import java.io.File;

import unnamed.FileConsumer;

class MouseCursorFileHandler implements FileConsumer {

    final int cursorId;
    final CustomMouseCursor cursorStyle;
    final CocoaDisplay display;

    MouseCursorFileHandler(final CocoaDisplay display, final int cursorId, final CustomMouseCursor cursorStyle) {
        this.display = display;
        this.cursorId = cursorId;
        this.cursorStyle = cursorStyle;
    }

    @Override
    public void accept(final File file) {
        CocoaDisplay.registerMouseCursorStyle(cursorId, file.getAbsolutePath(),
                cursorStyle.getHotspotX(), cursorStyle.getHotspotY());
    }
}
