package com.drarovan.graphics;

import unnamed.Asserts;
import unnamed.Color;
import unnamed.NativeLoader;

public class GraphicsSupport {

    /**
     * Synchronized so the native library is registered at most once, even when several threads
     * call this.
     */
    public static synchronized void initialize() {
        if (!initialized) {
            final NativeLoader loader = NativeLoader.getInstance();
            loader.register(libraryName);
            initialized = true;
        }
    }

    /**
     * Must be called before initialize(). After that the name has no further effect.
     */
    public static void setLibraryName(final String name) {
        assert Asserts.check(!initialized);
        libraryName = name;
    }

    private static boolean initialized = false;
    private static String libraryName = "drarovan-graphics";

    public static void drawGlyphRun(final Graphics g, final double bitmap, final double x, final double y,
            final double width, final double height, final Color fg, final Color bg, final int pixelMode) {
        // The bitmap's address comes first here but goes in as drawBitmap's ptr, after the position
        // and size. Every value is truncated toward zero.
        g.drawBitmap((long)x, (long)y, (int)width, (int)height, fg, bg, (long)bitmap, pixelMode);
    }

}
