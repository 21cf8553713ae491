package com.drarovan.base.async;

/**
 * Told when an asynchronous task has completed or failed.
 */
public interface Callback extends Continuation {

    /**
     * Called once the task has run to its end without failing.
     */
    void taskCompleted();

    /**
     * Called instead of taskCompleted when the task cannot finish; reason says why.
     */
    void taskFailed(String reason);

}
