package com.drarovan.ramona.core;

/**
 * The path of a value: the property of a node that holds it.
 */
public interface ValuePath
{
}
