package com.drarovan.base.async;

/**
 * What is told when an asynchronous step has run.
 */
public interface CallbackBase {
}
