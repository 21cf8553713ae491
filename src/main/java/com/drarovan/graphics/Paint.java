package com.drarovan.graphics;

/**
 * A paint source set on a Graphics in place of a plain colour.
 */
public interface Paint {

}
