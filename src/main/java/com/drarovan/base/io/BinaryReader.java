package com.drarovan.base.io;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * Reads primitive values in a fixed byte order, as BinaryWriter writes them. Strings are an int
 * count followed by their UTF-8 bytes.
 */
public abstract class BinaryReader extends InputStream {

    /**
     * The order must match the one the data was written in, or multi-byte values come out with
     * bytes swapped.
     */
    protected BinaryReader(final ByteOrder order) {
        this.order = order;
    }

    public ByteOrder getOrder() {
        return order;
    }

    /**
     * Returns a buffer holding the given number of bytes at its position, in this reader's order;
     * throws EOFException when the stream has fewer left.
     */
    protected abstract ByteBuffer take(int bytes) throws IOException;

    @Override
    public int read() throws IOException {
        try {
            // The mask turns the signed byte into 0 to 255, as InputStream.read requires; -1 is
            // left to mean the end.
            return readByte() & 0xff;
        }
        catch (final EOFException e) {
            // InputStream.read reports the end as -1 rather than throwing.
            return -1;
        }
    }

    public byte readByte() throws IOException {
        return take(1).get();
    }

    public boolean readBoolean() throws IOException {
        // Any non-zero byte reads as true, not only the 1 that writeBoolean writes.
        return readByte() != 0;
    }

    public int readInt() throws IOException {
        return take(4).getInt();
    }

    public long readLong() throws IOException {
        return take(8).getLong();
    }

    public String readString() throws IOException {
        final int length = readInt();
        // A negative count cannot be a string length, so the data is taken to be out of step.
        if (length < 0) {
            throw new IOException("Invalid string length " + length);
        }
        final byte[] bytes = new byte[length];
        // Throws EOFException when fewer than length bytes are left. A count of 0 gives an empty
        // string.
        take(length).get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    private final ByteOrder order;
}
