package com.drarovan.graphics;

import java.io.IOException;
import java.io.InputStream;

/**
 * Turns the bytes of an image file into an Image.
 */
public interface ImageDecoder {

    /**
     * Declared to throw IOException when the stream cannot be read.
     */
    Image decode(InputStream stream) throws IOException;

}
