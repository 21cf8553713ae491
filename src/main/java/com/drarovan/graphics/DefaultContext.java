package com.drarovan.graphics;

import java.awt.image.BufferedImage;

/**
 * The drawing surface of a display: it turns Java images into images of the graphics backend.
 */
public interface DefaultContext {

    /**
     * The image's pixels are copied; premultiplied tells whether its alpha is already multiplied in.
     */
    RoutingMode wrap(BufferedImage image, boolean premultiplied);

}
