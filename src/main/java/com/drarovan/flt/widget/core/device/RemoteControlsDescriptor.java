package com.drarovan.flt.widget.core.device;

import unnamed.DescriptorKey;
import unnamed.NodeType;

/**
 * Descriptor of the remote controls devices: the keys of their page and page size, and whether
 * they need a controller binding.
 */
public class RemoteControlsDescriptor extends NodeType
{
    /**
     * The shared descriptor, named "remote_controls" with id 0, and bindable.
     */
    public static final RemoteControlsDescriptor INSTANCE = new RemoteControlsDescriptor("remote_controls", 0, true);

    protected RemoteControlsDescriptor(final String name, final int id, final boolean bindable)
    {
        super(name, id);
        this.bindable = bindable;
    }

    public boolean isBindable()
    {
        return bindable;
    }

    /** The key of the page of remote controls. */
    public DescriptorKey getValueType()
    {
        return key("remote_controls_page");
    }

    /** The key of the page size. */
    public DescriptorKey getContainer()
    {
        return key("page_size");
    }

    /**
     * Set once in the constructor; a subclass can pass its own flag.
     */
    private final boolean bindable;
}
