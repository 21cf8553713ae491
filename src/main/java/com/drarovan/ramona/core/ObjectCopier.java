package com.drarovan.ramona.core;

/**
 * Deep copy of a node into an object of its concrete class; the copying is ParameterCopier's.
 */
public class ObjectCopier extends ParameterCopier
{
    /**
     * Copies exactly as ParameterCopier does; it adds no behaviour of its own.
     */
    public ObjectCopier()
    {
    }
}
