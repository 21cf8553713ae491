package com.drarovan.extension.controller.api;

/**
 * Tells which incoming MIDI messages adjust a relative control, and by how much.
 */
public interface RelativeHardwareValueMatcher
{
}
