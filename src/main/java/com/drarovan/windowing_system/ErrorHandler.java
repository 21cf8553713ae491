package com.drarovan.windowing_system;

/**
 * A callback interface for error handling.
 */
public interface ErrorHandler {
    /**
     * The default implementation returns the empty string.
     */
    default String getLogPrefix() {
        // Display treats an empty prefix like an absent one when choosing a graphics backend.
        return "";
    }

    /**
     * Called on a fatal error.
     *
     * @param throwable the detected error
     */
    void onFatalError(Throwable throwable);

    /**
     * Called if the current operation failed.
     *
     * @param throwable the detected error
     */
    void onError(Throwable throwable);
}
