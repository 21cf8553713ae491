package com.drarovan.ramona.core;

/**
 * A copy of a node as a data node of the core model.
 */
public interface DataNode
{
}
