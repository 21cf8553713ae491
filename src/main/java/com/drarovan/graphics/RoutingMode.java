package com.drarovan.graphics;

import com.drarovan.base.async.Callback;

import java.io.File;

/**
 * An image that can be drawn and written to a file. The wrapping images (SvgImage) and the
 * backend images (SkiaOffScreenImage) name the same roles differently; each pair of names below
 * answers through the other, so an image implements one name of each pair. Operations an image
 * does not support throw IllegalStateException, as SkiaOffScreenImage's own do.
 */
public interface RoutingMode extends RenderedImage {

    void flush();

    void fillRect(int x, int y, int width, int height);

    void dispose();

    /**
     * Implement getWidth or getWidth2. Overriding neither makes each call the other until the
     * stack overflows.
     */
    @Override
    default int getWidth() {
        return getWidth2();
    }

    /**
     * This answers through getWidth, so an image that implements only getWidth still serves this
     * name.
     */
    default int getWidth2() {
        return getWidth();
    }

    /**
     * Implement getHeight or getHeight2. Overriding neither makes the two recurse without end.
     */
    @Override
    default int getHeight() {
        return getHeight2();
    }

    default int getHeight2() {
        return getHeight();
    }

    /**
     * getFormat and getBuffer answer through each other, so one of them must be overridden.
     */
    default PixelFormat getFormat() {
        return getBuffer();
    }

    default PixelFormat getBuffer() {
        return getFormat();
    }

    /**
     * drawFile and writeTo answer through each other, so an image overrides one of them.
     */
    default void drawFile(final File file, final Callback callback) {
        writeTo(file, callback);
    }

    default void writeTo(final File file, final Callback callback) {
        drawFile(file, callback);
    }

    /**
     * This and the drawing operations below throw unless an image overrides them, so callers must
     * know which roles the image supports.
     */
    default GraphicsImage getCanvas() {
        throw new IllegalStateException();
    }

    default Graphics begin() {
        throw new IllegalStateException();
    }

    default void end() {
        throw new IllegalStateException();
    }

    default void drawImage(final GraphicsImage image, final double srcX, final double srcY, final Rect srcRect) {
        throw new IllegalStateException();
    }

    default void drawImage(final GraphicsImage image, final double x, final double y, final double scale) {
        throw new IllegalStateException();
    }

    default void drawImage(final GraphicsImage image, final double x, final double y) {
        throw new IllegalStateException();
    }

    default void drawImage(final RoutingMode image, final float[][] transform, final Composition composition,
            final int x, final int y, final float anchorX) {
        throw new IllegalStateException();
    }

    default void drawImage(final Graphics g, final double x, final double y, final ImageOptions options) {
        throw new IllegalStateException();
    }

    default void drawImageScaled(final Graphics g, final double x, final double y, final double scale) {
        throw new IllegalStateException();
    }

    default void drawImageAt(final Graphics g, final double x, final double y) {
        throw new IllegalStateException();
    }

    default void filter(final RoutingMode buffer, final float[][] matrix, final Kernel type, final int a, final int b,
            final float adjust) {
        throw new IllegalStateException();
    }

}
