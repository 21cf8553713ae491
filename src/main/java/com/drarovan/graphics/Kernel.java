package com.drarovan.graphics;

/**
 * A convolution kernel applied by an image filter.
 */
public interface Kernel {

}
