package com.drarovan.base.serial;

/**
 * Hands out the indexes under which serialized objects are written.
 */
public interface IndexProvider {
}
