package com.drarovan.ramona.core;

import unnamed.AbstractItem;

/**
 * An item node that can be copied as an object of the model.
 */
public abstract class ModelObject extends AbstractItem
{
    protected ModelObject()
    {
    }

    public ModelObject copyModelObject()
    {
        return (ModelObject) copyNode();
    }

    /** Readies the object for use; subclasses chain to it. */
    protected void prepare() throws InvariantFailedException
    {
        init();
    }
}
