package com.drarovan.base.async;

/**
 * Told when an asynchronous task has completed or failed.
 */
public interface Callback {

    void taskCompleted();

    void taskFailed(String reason);

}
