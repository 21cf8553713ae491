package com.drarovan.flt.document.core.master.device;

import unnamed.ModulationSource;

/**
 * A copy of a source parameter, as duplicate makes it; a source parameter can modulate others.
 */
public abstract class SourceParameterCopy extends AbstractSourceParameter implements ModulationSource
{
    /**
     * Only subclasses create copies, and each of them can act as a modulation source.
     */
    protected SourceParameterCopy()
    {
    }
}
