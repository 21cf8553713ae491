package com.drarovan.graphics;

/**
 * Options that a drawable may be drawn with.
 */
public interface DrawOptions {
}
