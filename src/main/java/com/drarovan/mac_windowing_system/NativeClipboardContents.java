/*
 * Builds read-only clipboard contents from a native pasteboard's type list. Each native type is
 * mapped to a MIME type. Plain text and URI types are read as strings and become either files or a
 * single text entry. Every other type becomes a NativeClipboardDataItem that records the
 * pasteboard, both type names and the internal flag.
 */
package com.drarovan.mac_windowing_system;

import java.io.File;
import java.text.Normalizer;

import unnamed.Asserts;
import unnamed.ClipboardData;

class NativeClipboardContents extends ClipboardData {
    public NativeClipboardContents(final CocoaDisplay p_display, final String p_pasteboard, final String[] p_dataTypes, final boolean p_hasInternalData) {
        super(p_display);
        this.setInternal(p_hasInternalData);
        for (final String l_nativeDataType : p_dataTypes) {
            // This native type is skipped before any mapping or read.
            if (l_nativeDataType.equals("com.apple.traditional-mac-plain-text")) {
                continue;
            }
            final String l_mimeType = CocoaDisplay.convertNativeDataTypeToMimeType(l_nativeDataType);
            if (l_mimeType == null) {
                continue;
            }
            // l_isFile is true for the two plain-text MIME types, and l_isFileUri for any type
            // starting with text/uri.
            final boolean l_isFile = l_mimeType.equals("text/plain") || l_mimeType.equals("text/plain;charset=utf-8");
            final boolean l_isFileUri = l_mimeType.startsWith("text/uri");
            if (l_isFile || l_isFileUri) {
                final String[] l_dataArray = CocoaDisplay.getTextualClipboardData(p_pasteboard, l_nativeDataType, p_hasInternalData);
                if (l_dataArray == null) {
                    continue;
                }
                for (String l_data : l_dataArray) {
                    if (l_data == null) {
                        continue;
                    }
                    // A NUL is expected only as the last character; it and anything after it are
                    // cut off.
                    final int l_index = l_data.indexOf('\0');
                    if (l_index >= 0) {
                        assert Asserts.fail("Strings do not need to be null terminated in Java");
                        assert Asserts.check(l_index == l_data.length() - 1);
                        l_data = l_data.substring(0, l_index);
                    }
                    final String l_dataNfc = Normalizer.normalize(l_data, Normalizer.Form.NFC);
                    final File l_file = new File(l_dataNfc);
                    // Plain text is taken as text; a URI only counts when it names an existing file
                    if (l_isFile || l_file.exists()) {
                        // For URI types, only existing paths are added, as files; with ["/a",
                        // "/missing"] where /a exists, only /a is added. Plain text is taken as
                        // text even when it names an existing file.
                        if (!l_isFile && l_file.exists()) {
                            this.addFile(l_file);
                        } else if (!l_dataNfc.isEmpty()) {
                            this.addString("text/plain", l_dataNfc);
                            // Only the first non-empty string of a plain-text type is kept; with
                            // ["", "hi", "x"], only "hi" is added.
                            break;
                        }
                    }
                }
            } else {
                // When several native types map to the same MIME type, the first one wins.
                if (this.hasMimeType(l_mimeType)) {
                    continue;
                }
                this.addItem(new NativeClipboardDataItem(p_display, p_pasteboard, l_mimeType, l_nativeDataType, p_hasInternalData));
            }
        }
    }
    
    @Override
    public boolean isWritable() {
        return false;
    }
}
