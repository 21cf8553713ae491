package com.drarovan.flt.document.core.master.device;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;

import unnamed.BaseObject8;
import unnamed.ConfigFactory;
import unnamed.Controller;
import unnamed.HandleRef;
import unnamed.ModulationSource;
import unnamed.NameRefView;
import unnamed.OwnerCore;
import unnamed.ParameterSource3;
import unnamed.SourceRef;

/**
 * A device page that owns parameter nodes: the page they sit in, seen under the owner roles. As the
 * source of a reference it gives its descriptor under the descriptor roles and a copy of itself under
 * the node roles.
 */
public abstract class NodeOwner extends Page implements NameRefView, SourceRef, ModulationSource, OwnerCore
{
    protected NodeOwner()
    {
    }

    @Override
    public ParameterSource3 getSource()
    {
        // All descriptor roles go through getSource, so they always give the same node type.
        return getNodeType();
    }

    @Override
    public ConfigFactory getFactory()
    {
        return getSource();
    }

    @Override
    public Controller getController()
    {
        return getSource();
    }

    @Override
    public AbstractNode getNode()
    {
        // The node roles all go through getNode, so each of them is whatever copyNode returns on
        // that call.
        return copyNode();
    }

    @Override
    public Container getContainer()
    {
        return getNode();
    }

    @Override
    public BaseObject8 getBaseObject()
    {
        // If the node is not a BaseObject8, this cast throws ClassCastException.
        return (BaseObject8) getNode();
    }

    @Override
    public HandleRef getHandle()
    {
        // If the node is not a HandleRef, this cast throws.
        return (HandleRef) getNode();
    }
}
