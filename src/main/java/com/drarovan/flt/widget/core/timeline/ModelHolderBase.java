/*
 * Stores an ItemModel and answers every owner and host accessor by delegating to two methods.
 * Owner accessors call getRoot, and host accessors call getHost, which a subclass must supply.
 * Here getRoot throws IllegalStateException, so each owner accessor fails unless a subclass
 * overrides it, while host accessors work once getHost is implemented. The model starts out null
 * and changes only through setModel or through subclasses writing the protected field.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.InvariantFailedException;

import unnamed.ItemModel;
import unnamed.ParameterSource3;
import unnamed.ItemModelHolder;
import unnamed.ParameterType9;
import unnamed.TypeInfo2;
import unnamed.AbstractItem;
import unnamed.NodeFacet;
import unnamed.CopyView;
import unnamed.BaseObject6;
import unnamed.BaseObjectKind;
import unnamed.Component;
import unnamed.Context2;

public abstract class ModelHolderBase extends AbstractItem implements ItemModelHolder
{
    protected ModelHolderBase()
    {
    }


    /**
     * Final, so subclasses cannot intercept the assignment. Passing null is accepted and makes
     * getModel return null again.
     */
    protected final void setModel(final ItemModel model)
    {
        this.model = model;
    }


    @Override
    public void checkInvariants() throws InvariantFailedException
    {
        super.checkInvariants();
    }


    public abstract ModelHolder getHost();

    /**
     * Always throws here, and every Owner accessor below routes through this method, so none of
     * them can return until a subclass overrides it.
     */
    public ModelHolderKind getRoot()
    {
        throw new IllegalStateException();
    }

    @Override
    public ParameterType9 getContainerOwner() { return getRoot(); }


    @Override
    public Container getContainerHost() { return getHost(); }


    @Override
    public NodeFacet getItemOwner() { return getRoot(); }


    @Override
    public AbstractItem getItemHost() { return getHost(); }


    @Override
    public BaseObjectKind getBaseObjectOwner() { return getRoot(); }


    @Override
    public BaseObject6 getBaseObjectHost() { return getHost(); }


    @Override
    public Context2 getComponentOwner() { return getRoot(); }


    @Override
    public Component getComponentHost() { return getHost(); }


    @Override
    public TypeInfo2 getCopyViewOwner() { return getRoot(); }


    @Override
    public CopyView getCopyViewHost() { return getHost(); }


    @Override
    public AbstractNode getNodeHost() { return getHost(); }


    @Override
    public ParameterSource3 getNodeOwner() { return getRoot(); }


    @Override
    public Object clone() { return super.clone(); }


    public ItemModel getModel()
    { return model; }


    /**
     * Null until setModel runs, so getModel can return null on a freshly built holder.
     */
    protected ItemModel model = null;
}
