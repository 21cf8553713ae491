package com.drarovan.ramona.core;

/**
 * The deep copy of a node under the name its snapshot callers use; see {@link ParameterCopier}.
 */
public class Serializer extends ParameterCopier
{
    /**
     * Adds nothing, so it copies exactly as ParameterCopier does.
     */
    public Serializer()
    {
    }
}
