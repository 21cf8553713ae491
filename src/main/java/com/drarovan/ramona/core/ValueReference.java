package com.drarovan.ramona.core;

/**
 * A reference to a value: the property of a node that holds it.
 */
public interface ValueReference
{
}
