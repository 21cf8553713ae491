package com.drarovan.ramona.core;

import unnamed.Element;

/**
 * An item node that can be copied as an object of the model.
 */
public abstract class ModelObject extends Element
{
    protected ModelObject()
    {
    }

    public ModelObject copyModelObject()
    {
        // Fails with a ClassCastException if copyNode gives something other than a ModelObject.
        return (ModelObject) copyNode();
    }

    /** The node that holds this object, or null; the kinds name it for the role it plays. */
    public Object getContainer()
    {
        // All four owner getters return the same parent node.
        return getParentNode();
    }

    public Object getOwner()
    {
        return getParentNode();
    }

    public Object getOwnerNode()
    {
        return getParentNode();
    }

    public Object getOwnerItem()
    {
        return getParentNode();
    }

    /** The descriptor of the object's kind, under the names the kinds give it. */
    public Object getObjectDescriptor()
    {
        // All three descriptor getters return the same parameter source.
        return getParameterSource();
    }

    public Object getTypeDescriptor()
    {
        return getParameterSource();
    }

    public Object getTrackOrGroup()
    {
        return getParameterSource();
    }

    /** Readies the object for use; subclasses chain to it. */
    protected void prepare() throws InvariantFailedException
    {
        // Subclasses that override this must call it so that init still runs.
        init();
    }
}
