package com.drarovan.ramona.core;

/**
 * A reference to a property of a node.
 */
public interface NodeReference
{
}
