package com.drarovan.ramona.core;

/**
 * A reference to a node or to one of its properties: its owner and the key it is found under.
 */
public interface Reference
{
    /**
     * The owner and the key together identify what is referred to.
     */
    Object getOwner();

    Object getKey();
}
