package com.drarovan.flt.document.core.master;

import unnamed.ParameterType;

/**
 * Descriptor of a kind of master node.
 */
public abstract class NodeKind extends ParameterType
{
    /**
     * Passes the name and id on to ParameterType unchanged.
     */
    protected NodeKind(final String name, final int id)
    {
        super(name, id);
    }
}
