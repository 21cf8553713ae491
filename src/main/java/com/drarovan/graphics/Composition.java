package com.drarovan.graphics;

/**
 * How an image is composed onto another.
 */
public interface Composition {

}
