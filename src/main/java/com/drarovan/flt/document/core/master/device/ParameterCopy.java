package com.drarovan.flt.document.core.master.device;

/**
 * A copy of a device parameter, as copyParameter makes it.
 */
public abstract class ParameterCopy extends BaseParameter
{
    /**
     * Only subclasses create copies. This class adds nothing to BaseParameter.
     */
    protected ParameterCopy()
    {
    }
}
