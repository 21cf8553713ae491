package com.drarovan.ramona.core;

/**
 * A node of a document whose actions the automation writer writes; the runtime class of such a node implements it.
 */
public interface DocumentNode
{
}
