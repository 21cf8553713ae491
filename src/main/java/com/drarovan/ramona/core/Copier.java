package com.drarovan.ramona.core;

/**
 * The deep copy of a node under the name that some model bases call it by.
 */
public class Copier extends ParameterCopier
{
    /**
     * Adds nothing to ParameterCopier, so both copy the same way.
     */
    public Copier()
    {
    }
}
