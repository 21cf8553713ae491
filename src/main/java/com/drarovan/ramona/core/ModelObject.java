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
}
