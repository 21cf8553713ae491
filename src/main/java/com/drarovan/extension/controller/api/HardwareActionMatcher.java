package com.drarovan.extension.controller.api;

/**
 * Tells which incoming MIDI messages trigger a hardware action.
 */
public interface HardwareActionMatcher
{
}
