package com.drarovan.base.io;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stream helpers.
 */
public final class StreamUtils {
    private StreamUtils() {
    }

    /**
     * Reads the stream to its end and closes it.
     */
    public static byte[] readAllBytes(final InputStream in) throws IOException {
        // The stream is closed even when reading throws.
        try (InputStream stream = in) {
            return stream.readAllBytes();
        }
    }
}
