package com.drarovan.ramona.core;

/**
 * Context in which a change is passed on from node to node.
 */
public interface PropagationContext
{
}
