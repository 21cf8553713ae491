package com.drarovan.flt.document.core.master.device;

import unnamed.ParameterSource;

/**
 * The concrete device parameter that {@link AbstractDeviceParameter#copy()} and its descriptor
 * create.
 */
public class PluginCopy extends AbstractDeviceParameter implements PluginNode
{
    public PluginCopy()
    {
    }

    @Override
    public ParameterSource getParameterSource()
    {
        // The parameter reports its context descriptor as its source.
        return getContext();
    }
}
