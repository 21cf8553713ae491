package com.drarovan.base.platform;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * A buffer of fixed size that node state is written to and read from in native byte order, with a
 * position that advances as values are read or written and absolute writes that leave it in place.
 */
public final class DataBuffer {

    public DataBuffer(final int size) {
        // A heap buffer set to native order; its bytes start at zero.
        buffer = ByteBuffer.allocate(size).order(ByteOrder.nativeOrder());
    }

    public long position() {
        // Returned as a long, although the buffer never passes int range.
        return buffer.position();
    }

    /** Goes back to the start, so that what was written can be read. */
    public void rewind() {
        // The limit stays at the full size, so reads can go past what was written and return zero
        // bytes.
        buffer.rewind();
    }

    public int size() {
        return buffer.capacity();
    }

    public void writeByte(final byte value) {
        // Relative writes and reads move the position and throw once it passes the end.
        buffer.put(value);
    }

    public void writeInt(final int value) {
        buffer.putInt(value);
    }

    public void writeFloat(final float value) {
        buffer.putFloat(value);
    }

    public byte readByte() {
        return buffer.get();
    }

    public int readInt() {
        return buffer.getInt();
    }

    public float readFloat() {
        return buffer.getFloat();
    }

    public void writeByteAt(final long position, final byte value) {
        // Absolute access leaves the position alone; positions beyond int range throw
        // ArithmeticException, and those past the end throw IndexOutOfBoundsException.
        buffer.put(Math.toIntExact(position), value);
    }

    public void writeIntAt(final long position, final int value) {
        buffer.putInt(Math.toIntExact(position), value);
    }

    public byte readByteAt(final long position) {
        return buffer.get(Math.toIntExact(position));
    }

    public int readIntAt(final long position) {
        return buffer.getInt(Math.toIntExact(position));
    }

    private final ByteBuffer buffer;
}
