package com.drarovan.flt.document.core.master.device;

import unnamed.ParameterType9;

/**
 * An on/off parameter of a device, as its kind creates it and as snapshots of it are made.
 */
public class ParameterNode extends AbstractToggleParameter implements SnapshotBase
{
    public ParameterNode()
    {
    }

    /** The kind of the parameter, which also configures it. */
    @Override
    public ParameterType9 getParameterType()
    {
        // The kind serves as the parameter type, so the type and the kind never differ.
        return getKind();
    }
}
