package com.drarovan.flt.document.core.master.device;

import unnamed.ConfigObject;
import unnamed.ParameterSource;

/**
 * The concrete linked device parameter that {@link AbstractLinkedDeviceParameter#duplicate()} and
 * its descriptor create; it keeps the label that the base leaves to its subclass.
 */
public class LinkedDeviceParameter extends AbstractLinkedDeviceParameter implements ConfigObject, DeviceElement
{
    /**
     * Starts as "", so the label is never null before the first change.
     */
    protected String label = "";

    public LinkedDeviceParameter()
    {
    }

    public String getLabel()
    {
        assert isAccessible();
        return label;
    }

    /** A new label is recorded for undo before it is stored; the same label again records nothing. */
    @Override
    protected void applyLabel(final String newLabel)
    {
        assert isAccessible();
        // Null is stored as "". Setting null on an empty label therefore records nothing.
        final String value = newLabel == null ? "" : newLabel;
        if (!value.equals(label))
        {
            recordChange(getDescriptor().labelField(), this, value);
            label = value;
        }
    }

    @Override
    public ParameterSource getParameterSource()
    {
        // The descriptor serves as the parameter source.
        return getDescriptor();
    }
}
