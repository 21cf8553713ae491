package com.drarovan.ramona.core;

/**
 * A node whose changes can be written as automation; the runtime class of every such node
 * implements it.
 */
public interface AutomatableNode
{
}
