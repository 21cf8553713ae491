package com.drarovan.graphics;

/**
 * A closed figure that can be filled at a position.
 */
public interface Outline {

}
