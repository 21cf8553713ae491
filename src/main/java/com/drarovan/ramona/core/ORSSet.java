package com.drarovan.ramona.core;

/**
 * A node that holds a set of other nodes, as their container.
 */
public interface ORSSet extends Container
{
}
