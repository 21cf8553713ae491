package com.drarovan.flt.widget.theme;

import java.util.ArrayList;
import java.util.List;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.ModelObject;

import unnamed.Context2;

/**
 * Descriptor base of the theme styles: a singleton with a name and a numeric id whose fields hold
 * the nodes of a {@link StyleState}; the styles read and write them by id, and an id that no style
 * handles is an error.
 */
public abstract class StyleType extends Context2
{
    /** The fields that the styles register. */
    public static final List ALL_FIELDS = new ArrayList();

    protected StyleType(final String name, final int id)
    {
        super(name, id);
    }

    /** Registration collects the fields through {@link #registerFields()}. */
    @Override
    public void configure()
    {
        // Registration always goes through registerFields, so overriding that method changes what
        // configure collects.
        registerFields();
    }

    /** Collects the inherited fields, then those of this style. */
    public void registerFields()
    {
        // Every style adds to the same static ALL_FIELDS list.
        applyConfiguration(ALL_FIELDS);
    }

    @Override
    protected void collectParameters(final List list)
    {
        // Redirects the inherited hook to collectFields, so subclasses override collectFields
        // instead of collectParameters.
        collectFields(list);
    }

    /** Adds the inherited fields to the list; styles add their own after calling this. */
    protected void collectFields(final List list)
    {
        super.collectParameters(list);
    }

    protected void addField(final Object field, final List list)
    {
        addParameter(field, list);
    }

    /** The node that the field of the given id holds in the state. */
    public AbstractNode getField(final StyleState state, final int field)
    {
        // This base handles no id, so any id reaching it is an error. Subclasses must handle their
        // own ids before falling back here.
        throw unknownId(field);
    }

    /** Writes the node into the field of the given id, without change record or notification. */
    protected void setField(final StyleState state, final int field, final AbstractNode value)
    {
        throw unknownId(field);
    }

    /** Writes the node into the field of the given id of a model object that is a state of this style. */
    protected void setValue(final ModelObject object, final int field, final AbstractNode value)
    {
        // Throws ClassCastException if the object is not a StyleState.
        setField((StyleState) object, field, value);
    }

    public AbstractNode getValue(final ModelObject object, final int field)
    {
        return getField((StyleState) object, field);
    }
}
