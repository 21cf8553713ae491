package com.drarovan.flt.document.core.master.device;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;

import unnamed.BaseObject8;
import unnamed.ConfigBase;
import unnamed.ConfigFactory;
import unnamed.Controller;
import unnamed.CoreHandle;
import unnamed.HandleRef;
import unnamed.OwnerRef;
import unnamed.ParameterSource3;

/**
 * Node base of what owns device settings and parameters. As the source of a reference it gives
 * itself under the node roles and its descriptor under the descriptor roles.
 */
public abstract class DeviceOwner extends BaseObject8 implements OwnerRef
{
    private boolean embedded;
    /**
     * A new owner can be dragged until setDraggable(false) is called; embedded starts false.
     */
    private boolean draggable = true;

    protected DeviceOwner()
    {
    }

    @Override
    public boolean isEmbedded()
    {
        return embedded;
    }

    public void setEmbedded(final boolean embedded)
    {
        this.embedded = embedded;
    }

    @Override
    public boolean isDraggable()
    {
        return draggable;
    }

    public void setDraggable(final boolean draggable)
    {
        this.draggable = draggable;
    }

    /** The node that owns this one: its parent, or null while it sits in none. */
    public OwnerBase getOwnerBase()
    {
        // The cast fails if the parent is not an OwnerBase; it gives null while the node is
        // detached.
        return (OwnerBase) getParentNode();
    }

    /** The nearest ancestor that is a core handle, or null. */
    public CoreHandle getCoreHandle()
    {
        // The walk starts at the parent, so the node itself is never returned, even when it is a
        // core handle.
        for (AbstractNode node = getParentNode(); node != null; node = node.getParentNode())
        {
            if (node instanceof CoreHandle)
                return (CoreHandle) node;
        }
        return null;
    }

    /** The configuration of the node: the descriptor of its kind. */
    public ConfigBase getConfigBase()
    {
        // The cast fails if the node's descriptor is not a ConfigBase.
        return (ConfigBase) getParameterType();
    }

    @Override
    public Container getContainer()
    {
        // The node roles below return this node, and the descriptor roles return its node type.
        return this;
    }

    @Override
    public ConfigFactory getFactory()
    {
        return getNodeType();
    }

    @Override
    public BaseObject8 getBaseObject()
    {
        return this;
    }

    @Override
    public Controller getController()
    {
        return getNodeType();
    }

    @Override
    public HandleRef getHandle()
    {
        return this;
    }

    @Override
    public AbstractNode getNode()
    {
        return this;
    }

    @Override
    public ParameterSource3 getSource()
    {
        return getNodeType();
    }
}
