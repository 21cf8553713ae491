package com.drarovan.mac_windowing_system;

/**
 * Thrown when Metal could not provide what a window needs, such as its display link.
 */
class MetalLoadException extends RuntimeException {
    /**
     * Unchecked, so the methods that throw it need not declare it.
     */
    MetalLoadException(final String message) {
        super(message);
    }
}
