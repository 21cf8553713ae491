package com.drarovan.graphics;

/**
 * How drawn pixels combine with those already on the target.
 */
public interface Compositing {

}
