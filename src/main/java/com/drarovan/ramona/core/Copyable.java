package com.drarovan.ramona.core;

/**
 * A model object that makes deep copies of itself.
 */
public interface Copyable
{
    /**
     * Returns a new deep copy, never this object itself.
     */
    Copyable createCopy();
}
