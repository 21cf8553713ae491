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

    public static void drawGlyphRun(final Graphics g, final double height, final double centerX, final double centerY,
            final double width, final double ascent, final Color fg, final Color bg, final int pixelMode) {
        // The arguments are not passed in the same order as drawBitmap's parameters: centerX and
        // centerY go in as the position, width and ascent as the size, and height goes in as ptr.
        // Every value is truncated toward zero.
        g.drawBitmap((long)centerX, (long)centerY, (int)width, (int)ascent, fg, bg, (long)height, pixelMode);
    }

}
