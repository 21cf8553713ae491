package com.drarovan.graphics;

/**
 * A clip area set on a Graphics.
 */
public interface Clip {

}
