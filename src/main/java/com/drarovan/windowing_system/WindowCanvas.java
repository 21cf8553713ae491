package com.drarovan.windowing_system;

/**
 * A rendered layer that a top-level window draws with {@link TopLevelWindowHandle#drawCanvas}.
 */
public class WindowCanvas {
}
