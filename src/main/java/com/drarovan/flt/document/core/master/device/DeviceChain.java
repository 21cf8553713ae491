package com.drarovan.flt.document.core.master.device;

import java.util.ArrayList;
import java.util.List;

import com.drarovan.flt.document.core.master.DeviceHost;
import com.drarovan.ramona.core.AbstractNode;

/**
 * The chain of devices that a device host holds; its children are the chain's devices.
 */
public class DeviceChain extends Device implements unnamed.DeviceChainHolder, com.drarovan.flt.document.core.iface.ParentRef
{
    /**
     * -1 means that no stop position has been set.
     */
    private int stopPosition = -1;

    private boolean stopping;

    public DeviceChain()
    {
        // Field initialisers such as popupHost have already run here; the fields of subclasses
        // have not.
        init();
    }

    @Override
    public DeviceHost getHost()
    {
        // The cast fails if the parent is not a DeviceHost; it gives null while the chain is
        // detached.
        return (DeviceHost) getParentNode();
    }

    @Override
    public DeviceContext getContext()
    {
        // Every chain shares the one descriptor, whatever its subclass.
        return DeviceContext.INSTANCE;
    }

    /** Whether the object is one of the chain's devices. */
    public boolean contains(final Object device)
    {
        // Checks with equals over the direct children, and the controller master counts among them
        // once created.
        return getChildNodes().contains(device);
    }

    /** A chain is the source of its own nested chains. */
    @Override
    public DeviceChain getChain()
    {
        return this;
    }

    /** The chains nested in this chain, in order. */
    public List getChains()
    {
        final List chains = new ArrayList();
        for (final AbstractNode child : getChildNodes())
        {
            // Only direct children are collected; chains nested deeper are not.
            if (child instanceof DeviceChain)
            {
                chains.add(child);
            }
        }
        return chains;
    }

    /** What a device chooser shows of the chain's devices, in order. */
    public List<unnamed.DeviceInfo> getDevices()
    {
        final List<unnamed.DeviceInfo> devices = new ArrayList<>();
        for (final AbstractNode child : getChildNodes())
        {
            if (child instanceof Device)
            {
                devices.add(unnamed.DeviceInfo.of((Device) child));
            }
        }
        return devices;
    }

    /**
     * Makes the nodes of the list the chain's children, in place of the ones it had; a controller
     * device goes under the chain's controller master, the parent it asks for.
     */
    @Override
    protected void setChildren(final List list)
    {
        // Iterates over a copy, since disown changes the child list. The controller master is kept
        // even when the new list leaves it out.
        for (final AbstractNode child : new ArrayList<>(getChildNodes()))
        {
            if (!list.contains(child) && child != controllers)
            {
                disown(child);
            }
        }
        for (final Object item : list)
        {
            // Controller devices are not adopted. They go under the controller master, which is
            // created on first use, rather than becoming direct children of the chain.
            if (item instanceof AbstractControllerDevice)
            {
                ((AbstractNode) item).setParent(null, getControllers());
            }
            else
            {
                adopt((AbstractNode) item);
            }
        }
    }

    /** The master node that holds the controller devices placed in the chain. */
    public unnamed.MasterNode getControllers()
    {
        // Created lazily and adopted once; every later call returns the same node.
        if (controllers == null)
        {
            controllers = new unnamed.ControllerMasterNode();
            adopt(controllers);
        }
        return controllers;
    }

    private unnamed.MasterNode controllers;

    @Override
    public void setStopPosition(final int position, final boolean stop)
    {
        // Both values are set together, and the position is stored as given, with no range check.
        this.stopPosition = position;
        this.stopping = stop;
    }

    /** A chain holds devices, not tracks: its list of tracks is empty. */
    @Override
    public com.drarovan.flt.document.core.master.TrackList childTracks()
    {
        // A new empty list on every call; the chain keeps none.
        return new com.drarovan.flt.document.core.master.TrackList("children", new ArrayList<com.drarovan.flt.document.core.master.TrackNode>());
    }

    @Override
    public unnamed.PopupHost popupHost()
    {
        return popupHost;
    }

    private final unnamed.PopupHost popupHost = new unnamed.PopupHost();

    /** The position the chain stops at, or -1 when none was set. */
    public int getStopPosition()
    {
        return this.stopPosition;
    }

    /** True when the chain stops at its stop position rather than only moving it. */
    public boolean isStopping()
    {
        return this.stopping;
    }
}
