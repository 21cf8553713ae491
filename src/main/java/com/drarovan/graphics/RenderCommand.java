package com.drarovan.graphics;

/**
 * A drawing command that refers to a render resource by id.
 */
public interface RenderCommand {

}
