package com.drarovan.flt.library.metadata.master;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.ModelObject;

/**
 * Element of the library metadata tree: it sits in a container, and its title is the name of its
 * kind unless the element has a title of its own.
 */
public abstract class MetadataElement extends ModelObject
{
    protected MetadataElement()
    {
    }

    public String getTitle()
    {
        // Falls back to the node type's name. Subclasses that have a title of their own override
        // this.
        return getNodeType().getName();
    }

    public MetadataElement getElement()
    {
        return this;
    }

    public AbstractNode getNode()
    {
        return this;
    }

    public Object getMetadataDescriptor()
    {
        // Typed as Object, and it returns the parameter source unchanged.
        return getParameterSource();
    }
}
