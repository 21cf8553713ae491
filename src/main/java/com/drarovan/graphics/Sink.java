package com.drarovan.graphics;

/**
 * The flushing side of a drawing target: pending drawing is handed on when flushed.
 */
public interface Sink {

    void flush();

    /**
     * Unlike flush, this may hand nothing on, depending on the implementation.
     */
    void flushIfEnabled();

    void flushAll();

    void sync();

    void close();

}
