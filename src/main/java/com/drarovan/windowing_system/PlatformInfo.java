package com.drarovan.windowing_system;

/**
 * Describes the platform a display runs on.
 */
public class PlatformInfo {
}
