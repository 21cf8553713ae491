package com.drarovan.windowing_system;

/**
 * Where a drag that is started with {@link Display#startDrag} comes from.
 */
public interface DragSource {
}
