package com.drarovan.base.io;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

/**
 * Java serialization to bytes.
 */
public final class Serialization {
    private Serialization() {
    }

    /**
     * Serializes the object; it fails with a {@link java.io.NotSerializableException} for objects that can't be serialized.
     */
    public static byte[] serialize(final Object object) throws IOException {
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the stream flushes it, so the bytes are taken only after the try block ends.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(object);
        }
        return bytes.toByteArray();
    }
}
