package com.drarovan.graphics;

/**
 * A source rectangle of an image draw.
 */
public interface Rect {

}
