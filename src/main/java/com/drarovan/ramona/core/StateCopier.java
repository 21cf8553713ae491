package com.drarovan.ramona.core;

/**
 * Deep copy of a node's state into an object of its concrete class; the copying is ParameterCopier's.
 */
public class StateCopier extends ParameterCopier
{
    /**
     * Adds nothing, so it copies exactly as ParameterCopier does.
     */
    public StateCopier()
    {
    }
}
