package com.drarovan.flt.document.core.master.device;

import unnamed.DescriptorKey;
import unnamed.DomainRef;
import unnamed.DomainRef2;

/**
 * Descriptor of a kind of source parameter: the keys that its display name and identifier changes
 * are recorded under.
 */
public abstract class SourceDescriptor extends DomainRef2 implements SourceSettings, DomainRef
{
    protected SourceDescriptor(final String name, final int id)
    {
        super(name, id);
    }

    /**
     * The key of display name changes. Identifier changes go under a separate key.
     */
    public DescriptorKey getDisplayNameProperty()
    {
        return key("display_name");
    }

    public DescriptorKey getIdentifierProperty()
    {
        return key("identifier");
    }
}
