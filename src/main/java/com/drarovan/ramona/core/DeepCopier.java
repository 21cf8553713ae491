package com.drarovan.ramona.core;

/**
 * The deep copy of a node: the ParameterCopier under the name some nodes call it by.
 */
public class DeepCopier extends ParameterCopier
{
    /**
     * Adds nothing to ParameterCopier, so both copy the same way.
     */
    public DeepCopier()
    {
    }
}
