/*
 * ClipboardWriter that forwards each call to CocoaDisplay's static native clipboard functions and
 * adds the internalFormat flag fixed at construction, so every entry written through one instance
 * carries the same flag.
 */
package com.drarovan.mac_windowing_system;

class NativeClipboardAdapter implements ClipboardWriter {

    final boolean internalFormat;
    final CocoaDisplay display;

    NativeClipboardAdapter(CocoaDisplay display, boolean internalFormat) {
        this.display = display;
        this.internalFormat = internalFormat;
    }

    @Override
    public void copyText(String mimeType, String content) {
        CocoaDisplay.copyTextToNativeClipboard(content, mimeType, internalFormat);
    }

    @Override
    public void copyData(String mimeType, byte[] data) {
        CocoaDisplay.copyDataToNativeClipboard(data, mimeType, internalFormat);
    }

    @Override
    public void setInternalFormat() {
        CocoaDisplay.setClipboardToInternalFormat(internalFormat);
    }
}
