package com.drarovan.ramona.core;

/**
 * A model object as the node level knows it.
 */
public interface ModelNode
{
}
