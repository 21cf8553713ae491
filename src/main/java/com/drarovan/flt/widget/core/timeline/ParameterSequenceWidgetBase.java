package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.Container;

import java.util.ArrayList;
import java.util.List;

import unnamed.Component;
import unnamed.ValueListener;

/**
 * Descriptor base of the parameter sequence widget kinds: set up by the same steps as the note
 * sequence widget kinds, then the parameters it registered; with by-id access to the string
 * properties of its widgets; an id that no kind handles is an error.
 */
public abstract class ParameterSequenceWidgetBase extends NoteSequenceWidgetBase
{
    /**
     * Own parameters of this kind, in registration order and without duplicates.
     */
    private final List ownProperties = new ArrayList();

    protected ParameterSequenceWidgetBase(final String name, final int id)
    {
        super(name, id);
    }

    /**
     * Adds a parameter of this kind after the parent parameters; the parent list stays as it is.
     */
    protected void registerProperty(final Object parameter, final List parent)
    {
        // A parameter registered twice is kept once, at its first place.
        if (!this.ownProperties.contains(parameter))
        {
            this.ownProperties.add(parameter);
        }
        // The parent list is inherited on every call, even when the parameter was already
        // registered.
        inheritParameters(parent);
    }

    @Override
    protected void collectParameters(final List list)
    {
        // Parent parameters come first, then the own ones in registration order.
        super.collectParameters(list);
        for (final Object parameter : this.ownProperties)
        {
            addParameter(parameter, list);
        }
    }

    // By-id access to the string properties; the kinds handle their own ids and pass the others here

    protected void writeComponentString(final Component node, final int propertyId, final String value)
    {
        // Every id that reaches this base throws the unknownId error; a kind has to handle its own
        // ids before calling super.
        throw unknownId(propertyId);
    }

    public String readComponentString(final Component node, final int propertyId)
    {
        throw unknownId(propertyId);
    }

    public void setComponentStringLive(final Component node, final int propertyId, final String value)
    {
        throw unknownId(propertyId);
    }

    public void setComponentStringValue(final Component node, final int propertyId, final String value)
    {
        throw unknownId(propertyId);
    }

    public void addComponentListener(final Component node, final int propertyId, final ValueListener listener)
    {
        throw unknownId(propertyId);
    }

    public void removeComponentListener(final Component node, final int propertyId, final ValueListener listener)
    {
        throw unknownId(propertyId);
    }

    protected void writeContainerString(final Container node, final int propertyId, final String value)
    {
        // Each container form casts the node to Component, so a container that is not a Component
        // throws ClassCastException before any id is checked.
        writeComponentString((Component) node, propertyId, value);
    }

    public String readContainerString(final Container node, final int propertyId)
    {
        return readComponentString((Component) node, propertyId);
    }

    public void setContainerStringLive(final Container node, final int propertyId, final String value)
    {
        setComponentStringLive((Component) node, propertyId, value);
    }

    public void setContainerStringValue(final Container node, final int propertyId, final String value)
    {
        setComponentStringValue((Component) node, propertyId, value);
    }

    /**
     * Listeners take the same cast and then the same by-id path as the string properties.
     */
    @Override
    public void addContainerListener(final Container node, final int propertyId, final ValueListener listener)
    {
        addComponentListener((Component) node, propertyId, listener);
    }

    @Override
    public void removeContainerListener(final Container node, final int propertyId, final ValueListener listener)
    {
        removeComponentListener((Component) node, propertyId, listener);
    }
}
