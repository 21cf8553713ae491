package com.drarovan.ramona.core;

/**
 * A copy of a node as an element of the core model.
 */
public interface Element
{
}
