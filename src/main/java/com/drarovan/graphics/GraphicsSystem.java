package com.drarovan.graphics;

import com.drarovan.base.platform.NativeMemoryBlock;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * A graphics backend: loads fonts, scales them and wraps pixel memory as images.
 */
public interface GraphicsSystem {

    FontFace loadFontFace(File file) throws IOException;

    FontFace loadFontFace(String name, InputStream input) throws IOException;

    FontSettings createFontSettings();

    FontFace defaultFontFace();

    ScaledFont createScaledFont(FontFace fontFace, double size, FontSettings settings);

    ScaledFont createScaledFont(FontFace fontFace, double size);

    /**
     * Bytes per image row for the format and width; the value is what createImage takes as
     * rowBytes.
     */
    int rowBytes(PixelFormat format, int width);

    /**
     * rowBytes is the row stride in the block; rowBytes(format, width) supplies one.
     */
    MemoryImage createImage(NativeMemoryBlock block, int width, int height, int rowBytes, PixelFormat format,
            boolean ownsBlock);

}
