package com.drarovan.flt.document.core.master.device;

import com.drarovan.ramona.core.AbstractNode;

import unnamed.DescriptorKey;
import unnamed.NodeConfig;

/**
 * Descriptor of the on/off parameters of devices: the key their state is recorded under; creates
 * them.
 */
public class ParameterKind extends NodeConfig implements KindBase, KindHandle
{
    /**
     * The shared descriptor of on/off parameters, under the name toggle_parameter.
     */
    public static final ParameterKind DEFAULT = new ParameterKind("toggle_parameter", 0);

    protected ParameterKind(final String name, final int id)
    {
        super(name, id);
    }

    /**
     * The key under which a parameter's on/off state is recorded.
     */
    public DescriptorKey getEnabledProperty()
    {
        return key("enabled");
    }

    @Override
    protected AbstractNode createNode()
    {
        // Every node this kind creates is a fresh ParameterNode.
        return new ParameterNode();
    }
}
