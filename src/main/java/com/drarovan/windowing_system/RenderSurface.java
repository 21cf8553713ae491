package com.drarovan.windowing_system;

/**
 * The rendering target of a display.
 */
public class RenderSurface {
}
