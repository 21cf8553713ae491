package com.drarovan.flt.document.core.master.device;

import com.drarovan.ramona.core.AbstractNode;

import unnamed.Core;
import unnamed.NodeContext;
import unnamed.ParameterType;

/**
 * Descriptor of the parameter nodes of a device page ({@link AbstractParameterNode}): the kind, the
 * context and the core that they give, and the nodes it creates.
 */
public class NodeKind extends ParameterType implements KindHolder, KindAccess, KindHandle, NodeContext, Core
{
    /**
     * The only instance created here.
     */
    public static final NodeKind DEFAULT = new NodeKind("parameter_node", 0);

    protected NodeKind(final String name, final int id)
    {
        super(name, id);
    }

    @Override
    protected AbstractNode createNode()
    {
        // Each call returns a new ParameterNodeClone made with no arguments.
        return new ParameterNodeClone();
    }
}
