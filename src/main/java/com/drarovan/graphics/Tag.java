package com.drarovan.graphics;

/**
 * Has no members. It is used only as a type marker.
 */
public interface Tag {

	// marker interface
}
