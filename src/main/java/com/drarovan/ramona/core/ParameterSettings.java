package com.drarovan.ramona.core;

/**
 * The settings object of a parameter kind: the values its descriptor reads and writes by parameter id.
 */
public abstract class ParameterSettings
{
    /**
     * Protected, so only subclasses create settings objects.
     */
    protected ParameterSettings()
    {
    }
}
