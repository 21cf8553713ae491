package com.drarovan.ramona.core;

/**
 * A reference to the document property of a node.
 */
public interface DocumentHandle
{
}
