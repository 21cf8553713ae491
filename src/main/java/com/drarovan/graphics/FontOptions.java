package com.drarovan.graphics;

/**
 * Options given when a font is scaled for drawing.
 */
public interface FontOptions {

}
