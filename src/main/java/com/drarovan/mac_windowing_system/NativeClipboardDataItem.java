package com.drarovan.mac_windowing_system;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import unnamed.StreamClipboardDataItem;

/**
 * An item of a native pasteboard; its bytes are read from the pasteboard when the stream is opened.
 */
class NativeClipboardDataItem extends StreamClipboardDataItem {
    final CocoaDisplay display;
    final String pasteboard;
    final String nativeDataType;
    final boolean internal;

    NativeClipboardDataItem(final CocoaDisplay display, final String pasteboard, final String mimeType, final String nativeDataType,
                            final boolean internal) {
        super(mimeType);
        this.display = display;
        this.pasteboard = pasteboard;
        this.nativeDataType = nativeDataType;
        this.internal = internal;
    }

    @Override
    public InputStream openStream() throws IOException {
        // The pasteboard is read on every open, so two streams of one item can carry different
        // bytes if the pasteboard changed in between.
        final byte[] data = CocoaDisplay.getRawClipboardData(pasteboard, nativeDataType, internal);
        // Missing data is reported as a failed read, never as an empty stream.
        if (data == null) {
            throw new IOException("No " + nativeDataType + " data on the pasteboard " + pasteboard);
        }
        return new ByteArrayInputStream(data);
    }
}
