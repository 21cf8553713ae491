package com.drarovan.graphics;

/**
 * A target that render commands are written for.
 */
public interface RenderCommandOutput {

}
