package com.drarovan.flt.document.core.master.device;

import unnamed.CopyableTarget;

/**
 * Node base of the device parameters: a copyable target whose copies are device bases too.
 */
public abstract class DeviceBase extends CopyableTarget
{
    /**
     * Subclasses return deep copies: duplicate keeps the DeviceBase type, and copyAsPlugin types
     * the copy as a plug-in node.
     */
    protected DeviceBase()
    {
    }

    /** A deep copy of the node. */
    public abstract DeviceBase duplicate();

    /** A deep copy of the node, as a plug-in node. */
    public abstract PluginNode copyAsPlugin();

    /** The descriptor of the node's kind, as its settings. */
    public abstract ScrollMode getSettings();

    /** The descriptor of the node's kind, as its definition. */
    public abstract DefinitionHost getDefinition();
}
