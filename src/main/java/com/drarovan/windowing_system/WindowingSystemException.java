package com.drarovan.windowing_system;

/**
 * Thrown when a windowing system can't be loaded.
 */
public class WindowingSystemException extends Exception {
    public WindowingSystemException(final String message) {
        super(message);
    }

    /**
     * With only a cause, the message is taken from the cause's toString.
     */
    public WindowingSystemException(final Throwable cause) {
        super(cause);
    }
}
