package com.drarovan.base.io;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * Writes primitive values in a fixed byte order. Arrays and strings are written as an int count
 * followed by their elements (strings as UTF-8 bytes).
 */
public abstract class BinaryWriter extends OutputStream {

    /**
     * The reader of this data must use the same order.
     */
    protected BinaryWriter(final ByteOrder order) {
        this.order = order;
    }

    public ByteOrder getOrder() {
        return order;
    }

    /**
     * Returns a buffer with room for the given number of bytes at its position, in this writer's
     * order; the bytes put there belong to the stream.
     */
    protected abstract ByteBuffer reserve(int bytes) throws IOException;

    @Override
    public void write(final int b) throws IOException {
        // Only the low 8 bits of b are written, as the OutputStream contract requires.
        writeByte((byte) b);
    }

    public void writeByte(final byte value) throws IOException {
        reserve(1).put(value);
    }

    public void writeBoolean(final boolean value) throws IOException {
        // Written as 1 or 0; readBoolean reads any non-zero byte as true.
        writeByte(value ? (byte) 1 : (byte) 0);
    }

    public void writeInt(final int value) throws IOException {
        reserve(4).putInt(value);
    }

    public void writeLong(final long value) throws IOException {
        reserve(8).putLong(value);
    }

    public void writeFloat(final float value) throws IOException {
        reserve(4).putFloat(value);
    }

    public void writeDouble(final double value) throws IOException {
        reserve(8).putDouble(value);
    }

    public void writeDoubleArray(final double[] values) throws IOException {
        // The count comes first so a reader knows how many doubles follow.
        writeInt(values.length);
        for (final double value : values) {
            writeDouble(value);
        }
    }

    public void writeString(final String value) throws IOException {
        // The count is of UTF-8 bytes, not characters: "é" writes a count of 2.
        final byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        writeInt(bytes.length);
        // An empty string reserves 0 bytes, so only the count is written.
        reserve(bytes.length).put(bytes);
    }

    private final ByteOrder order;
}
