package com.drarovan.flt.document.core.master.device;

import com.drarovan.ramona.core.AbstractNode;

import unnamed.ParameterType;

/**
 * Descriptor of the nodes that wrap a device parameter; creates them.
 */
public class MeterMode extends ParameterType implements ModeSource, ModeHandle
{
    /**
     * The only instance created here.
     */
    public static final MeterMode DEFAULT = new MeterMode("parameter_wrapper", 0);

    protected MeterMode(final String name, final int id)
    {
        super(name, id);
    }

    @Override
    protected AbstractNode createNode()
    {
        // Each call returns a new ParameterNodeCopy.
        return new ParameterNodeCopy();
    }
}
