package com.drarovan.flt.document.core.master.device;

import unnamed.DescriptorKey;
import unnamed.ParameterContext;

/**
 * Descriptor of a device's parameters: the change logs (keys) that a parameter records the changes
 * of its elements and values under.
 */
public abstract class ParameterOwner extends ParameterContext
{
    protected ParameterOwner(final String name, final int id)
    {
        super(name, id);
    }

    /**
     * The log for changes to the parameter's elements.
     */
    public DescriptorKey getElementChanges()
    {
        return key("elements");
    }

    /**
     * Each value has its own log key, so volume, smoothing, curve, enabled and active changes are
     * recorded apart.
     */
    public DescriptorKey getVolumeChanges()
    {
        return key("volume");
    }

    public DescriptorKey getSmoothingChanges()
    {
        return key("smoothing");
    }

    public DescriptorKey getCurveChanges()
    {
        return key("curve");
    }

    public DescriptorKey getEnabledChanges()
    {
        return key("enabled");
    }

    public DescriptorKey getActiveChanges()
    {
        return key("active");
    }
}
