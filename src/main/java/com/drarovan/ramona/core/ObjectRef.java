package com.drarovan.ramona.core;

/**
 * A reference to an object-valued property of an owner.
 */
public interface ObjectRef extends ValueSource
{
}
