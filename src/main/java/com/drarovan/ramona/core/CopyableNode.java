package com.drarovan.ramona.core;

/**
 * A node whose copies the copier makes: the runtime class of a node that is copied as one implements it.
 */
public interface CopyableNode
{
}
