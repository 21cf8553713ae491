package com.drarovan.graphics;

/**
 * A source of pixels that a Painter fills from.
 */
public interface Source {

}
