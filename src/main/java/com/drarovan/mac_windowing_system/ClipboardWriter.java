/*
 * Abstracts writing text or bytes, keyed by MIME type, to a clipboard.
 */
package com.drarovan.mac_windowing_system;

interface ClipboardWriter {

    void copyText(String mimeType, String content);

    void copyData(String mimeType, byte[] data);

    void setInternalFormat();
}
