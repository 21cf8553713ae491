package com.drarovan.flt.document.core.master.device;

import unnamed.ModulationSource;
import unnamed.ParameterSource;

/**
 * The concrete parameter node that {@link AbstractParameterNode#duplicate()} and its kind create.
 */
public class ParameterNodeClone extends AbstractParameterNode implements CopyHolder, SnapshotBase, ModulationSource
{
    public ParameterNodeClone()
    {
    }

    @Override
    public ParameterSource getParameterSource()
    {
        // The kind is what this clone reports as its source when it modulates others.
        return getKind();
    }
}
