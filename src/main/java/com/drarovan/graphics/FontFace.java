package com.drarovan.graphics;

/**
 * A loaded font face of a graphics system.
 */
public interface FontFace {

    String getFamilyName();

    /**
     * FontFaceResource.dispose forwards here, so the resource releases this face.
     */
    void dispose();

}
