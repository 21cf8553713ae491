package com.drarovan.base.async;

/**
 * Runs work on one event dispatch thread.
 */
public interface Dispatcher {
    /**
     * Returns whether the calling thread is the dispatch thread.
     */
    boolean isEventDispatchThread();

    /**
     * Runs {@code runnable} later on the dispatch thread.
     */
    void asyncExec(Runnable runnable);
}
