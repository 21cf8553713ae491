package com.drarovan.flt.document.core.master;

import com.drarovan.ramona.core.AbstractNode;

/**
 * A descriptor that reads and writes the properties of its nodes by key, so that a recorded change
 * can be undone.
 */
public interface PropertyAccess
{
    /** True when the key names a property that read and write handle. */
    boolean handles(Object key);

    /**
     * Callers must pass a key for which handles is true.
     */
    Object read(AbstractNode node, Object key);

    /** Writes through the node's setter, so that the change is recorded and its listeners hear of it. */
    void write(AbstractNode node, Object key, Object value);
}
