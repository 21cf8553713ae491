package com.drarovan.ramona.core;

/**
 * The context a node is shown in, under a display name.
 */
public interface NodeContext
{
    /**
     * The name under which the context is shown.
     */
    String getDisplayName();
}
