package com.drarovan.flt.prefs;

/**
 * The descriptor of a kind of node, as the node's base names it.
 */
public interface ChildNodeDescriptor
{
    /**
     * Name of the kind of node, as this descriptor gives it.
     */
    String getName();
}
