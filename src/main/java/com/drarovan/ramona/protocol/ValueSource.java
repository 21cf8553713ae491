package com.drarovan.ramona.protocol;

/**
 * A source of a value that the protocol sends to its clients.
 */
public interface ValueSource
{
    /** The current value, or null when the source has none. */
    Object getValue();
}
