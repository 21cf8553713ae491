package com.drarovan.graphics;

/**
 * Describes the clip currently in effect on a Graphics.
 */
public interface ClipInfo {

}
