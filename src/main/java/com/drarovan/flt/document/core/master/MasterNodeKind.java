package com.drarovan.flt.document.core.master;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Descriptor of the plain master nodes; creates them.
 */
public class MasterNodeKind extends NodeKind
{
    /**
     * The shared descriptor; the protected constructor lets subclasses use other names and ids.
     */
    public static final MasterNodeKind DEFAULT = new MasterNodeKind("master_node_kind", 0);

    protected MasterNodeKind(final String name, final int id)
    {
        super(name, id);
    }

    @Override
    protected AbstractNode createNode()
    {
        return new MasterNode();
    }
}
