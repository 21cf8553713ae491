package com.drarovan.ramona.core;

/**
 * A value a parameter can take. The values of a parameter are shared instances and compare by
 * identity.
 */
public interface ParamValue
{
}
