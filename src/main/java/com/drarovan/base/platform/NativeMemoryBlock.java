package com.drarovan.base.platform;

import java.lang.reflect.Field;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Memory outside the Java heap with a fixed address, so native code can read and write it while
 * Java sees it as a ByteBuffer in native byte order.
 */
public final class NativeMemoryBlock {

    public NativeMemoryBlock(final int size) {
        // Direct memory, so it sits outside the heap and keeps one address while the buffer is
        // alive.
        buffer = ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
        // The address is read once, at creation.
        address = addressOf(buffer);
    }

    public long getAddress() {
        // After dispose the address is refused, while the buffer itself is still handed out.
        if (disposed) {
            throw new IllegalStateException("Native memory block is disposed");
        }
        return address;
    }

    public int getSize() {
        return buffer.capacity();
    }

    public ByteBuffer getByteBuffer() {
        return buffer;
    }

    public boolean isDisposed() {
        return disposed;
    }

    /**
     * The memory is freed when the buffer is collected; after dispose the address may no longer be
     * handed out.
     */
    public void dispose() {
        // Only sets the flag; the memory stays while the buffer is reachable.
        disposed = true;
    }

    private static long addressOf(final ByteBuffer buffer) {
        try {
            // Unsafe is reached through its static theUnsafe field by reflection; if the class or
            // field cannot be found, the call fails with IllegalStateException.
            final Field unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
            unsafeField.setAccessible(true);
            final sun.misc.Unsafe unsafe = (sun.misc.Unsafe) unsafeField.get(null);
            // Reads the private address field of java.nio.Buffer at its field offset.
            return unsafe.getLong(buffer, unsafe.objectFieldOffset(Buffer.class.getDeclaredField("address")));
        }
        catch (final ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot find the address of native memory", e);
        }
    }

    private final ByteBuffer buffer;
    private final long address;
    private boolean disposed;
}
