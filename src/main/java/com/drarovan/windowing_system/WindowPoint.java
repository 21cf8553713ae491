package com.drarovan.windowing_system;

/**
 * A position in window coordinates.
 */
public class WindowPoint {
}
