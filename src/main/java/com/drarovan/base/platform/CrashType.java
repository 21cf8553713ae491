package com.drarovan.base.platform;

/**
 * Kinds of crash that can be simulated to test crash reporting.
 */
public enum CrashType {
    /**
     * Each constant names a crash that can be set off on purpose.
     */
    NULL_POINTER, ABORT, STACK_OVERFLOW
}
