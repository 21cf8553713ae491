package com.drarovan.base.async;

/**
 * What an asynchronous step continues with once it has run; a {@link Callback} is one.
 */
public interface Continuation extends CallbackBase {
}
