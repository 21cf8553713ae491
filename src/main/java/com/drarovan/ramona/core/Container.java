package com.drarovan.ramona.core;

/**
 * An object of the model tree that can be copied as a whole.
 */
public interface Container
{
    /**
     * Returns a copy of the whole object, not this object itself.
     */
    Container copyContainer();
}
