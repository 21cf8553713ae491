package com.drarovan.flt.document.core.master.device;

import com.drarovan.ramona.core.CopyableNode;

import unnamed.DocumentElement;
import unnamed.EditableNode;
import unnamed.ParameterSource;

/**
 * The concrete controller device that {@link AbstractControllerDevice#copy()} and its descriptor
 * create; it owns a plain {@link ControllerBinding}.
 */
public class ControllerDevice extends AbstractControllerDevice
    implements EditableNode, CopyableNode, DeviceComponent, DeviceElement, DocumentElement
{
    public ControllerDevice()
    {
    }

    @Override
    protected ControllerBinding createBinding()
    {
        // Every call gives a fresh binding, so no two calls ever share one.
        return new ControllerBinding();
    }

    @Override
    public ParameterSource getParameterSource()
    {
        // The device's context stands as its parameter source; no separate source object exists.
        return getContext();
    }
}
