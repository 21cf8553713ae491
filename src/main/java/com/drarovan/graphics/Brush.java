package com.drarovan.graphics;

/**
 * The brush a Painter fills with.
 */
public interface Brush {

}
