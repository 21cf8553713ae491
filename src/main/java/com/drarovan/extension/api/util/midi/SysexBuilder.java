package com.drarovan.extension.api.util.midi;

import java.io.ByteArrayOutputStream;

/**
 * Collects the bytes of a SysEx payload in the order they are added.
 */
public class SysexBuilder
{
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

    public SysexBuilder add(final byte[] data)
    {
        // Appends all of data after the bytes added so far. A null array throws
        // NullPointerException.
        this.bytes.write(data, 0, data.length);
        return this;
    }

    public byte[] array()
    {
        // Returns a new array each call, so later adds do not change an array already returned.
        return this.bytes.toByteArray();
    }
}
