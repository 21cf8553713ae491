package com.drarovan.graphics;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes SVG files: each is rasterized at the scale given through the surface that the images are drawn with.
 */
public class SvgImageDecoder implements ImageDecoder {

    public SvgImageDecoder(final DefaultContext surface, final double scale) {
        this.surface = surface;
        this.scale = scale;
    }

    /**
     * A document without a size gives an image that holds no pixels, returned as null.
     */
    @Override
    public Image decode(final InputStream stream) throws IOException {
        // The whole stream is rasterised at the scale fixed at construction.
        final RenderedImage image = SvgImage.rasterize(surface, stream, null, scale);
        // Any other image type, such as the empty one, also gives null.
        return image instanceof Image ? (Image) image : null;
    }

    private final DefaultContext surface;
    private final double scale;
}
