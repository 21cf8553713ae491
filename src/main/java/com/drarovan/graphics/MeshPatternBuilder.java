package com.drarovan.graphics;

import unnamed.Color;

/**
 * Builds a mesh gradient patch by patch.
 */
public interface MeshPatternBuilder {

    /**
     * Each patch is framed by beginPatch and endPatch.
     */
    void beginPatch();

    void endPatch();

    void moveTo(double x, double y);

    void lineTo(double x, double y);

    void curveTo(double handleX1, double handleY1, double handleX2, double handleY2, double x3, double y3);

    void setCornerColor(int cornerNumber, Color color);

}
