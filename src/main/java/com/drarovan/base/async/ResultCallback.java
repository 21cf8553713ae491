package com.drarovan.base.async;

/**
 * Told the result of an asynchronous task once it is there.
 */
public interface ResultCallback {

    /**
     * The result arrives as a plain Object, so the receiver casts it to the type the task
     * produces.
     */
    void onResult(Object result);

}
