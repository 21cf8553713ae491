package com.drarovan.flt.widget.core.device;

import com.drarovan.ramona.core.ParameterCopier;

import unnamed.RemoteControlBinding;

/**
 * A page of remote controls bound to a controller: the concrete class of RemoteControlsDevice,
 * which its copies are cast to.
 */
public class RemoteControlsCopy extends RemoteControlsDevice
{
    /**
     * The binding is set after construction because the constructor takes no arguments.
     */
    public static RemoteControlsCopy create(final RemoteControlBinding binding)
    {
        final RemoteControlsCopy device = new RemoteControlsCopy();
        device.setBinding(binding);
        return device;
    }

    /**
     * Code outside the package and subclasses has to go through create.
     */
    protected RemoteControlsCopy()
    {
    }

    @Override
    public RemoteControlsCopy copy()
    {
        // The narrower return type lets callers use the copy without a cast.
        return new ParameterCopier().copy(this);
    }

    @Override
    public RemoteControlsDescriptor getDescriptor()
    {
        return RemoteControlsDescriptor.INSTANCE;
    }
}
