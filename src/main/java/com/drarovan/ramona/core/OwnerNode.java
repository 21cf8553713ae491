package com.drarovan.ramona.core;

/**
 * A node that owns bindings: they read the settings it holds.
 */
public interface OwnerNode
{
    /**
     * The node whose settings the owned bindings read.
     */
    AbstractNode getSettings();
}
