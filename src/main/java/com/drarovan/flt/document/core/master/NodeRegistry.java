package com.drarovan.flt.document.core.master;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The master objects registered while a document is built, in the order of registration.
 */
public class NodeRegistry
{
    /**
     * In registration order and never holding a node twice, because setRegistered only adds absent
     * nodes.
     */
    private final List<MasterObject> nodes = new ArrayList<>();

    public static NodeRegistry create()
    {
        return new NodeRegistry();
    }

    protected NodeRegistry()
    {
    }

    public List<MasterObject> getNodes()
    {
        // A read-only view, so registering goes only through setRegistered.
        return Collections.unmodifiableList(nodes);
    }

    public boolean isRegistered(final MasterObject node)
    {
        // contains and remove compare with equals and scan the whole list.
        return nodes.contains(node);
    }

    /** Registers or unregisters a node; registering a node twice keeps it once. */
    public void setRegistered(final MasterObject node, final boolean registered)
    {
        if (registered)
        {
            if (!nodes.contains(node))
            {
                nodes.add(node);
            }
        }
        else
        {
            // Unregistering a node that is not registered changes nothing.
            nodes.remove(node);
        }
    }
}
