package com.drarovan.graphics;

/**
 * The result of measuring an area on a Graphics.
 */
public interface Measurement {

}
