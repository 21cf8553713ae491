package com.drarovan.ramona.core;

/**
 * A copy of a node as a value object of the core model.
 */
public interface ValueObject
{
}
