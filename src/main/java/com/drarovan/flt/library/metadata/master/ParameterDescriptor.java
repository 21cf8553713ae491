package com.drarovan.flt.library.metadata.master;

import com.drarovan.ramona.core.AbstractNode;

import unnamed.DescriptorKey;
import unnamed.ParameterSourceType;

/**
 * Descriptor of the metadata parameters ({@link MetadataParameter}, {@link ParameterHandle}): creates
 * the former and gives the keys of their name, label, description, index, unit, flags, raw value,
 * position, text and kind.
 */
public class ParameterDescriptor extends ParameterSourceType
    implements ObjectDescriptor, TypeDescriptor, TrackOrGroup, ParameterCopy
{
    /**
     * The only instance, since the constructor is private; callers share it.
     */
    public static final ParameterDescriptor INSTANCE = new ParameterDescriptor();

    private ParameterDescriptor()
    {
        // Passes the kind name metadata_parameter and id 0 to the base.
        super("metadata_parameter", 0);
    }

    @Override
    protected AbstractNode createNode()
    {
        // Creates a MetadataParameter, while ParameterHandle also names this descriptor as its
        // own.
        return new MetadataParameter();
    }

    /**
     * Each getter passes a fixed property name to key(); the string, not the method name, selects
     * the property.
     */
    public DescriptorKey getNameProperty()
    {
        return key("name");
    }

    public DescriptorKey getLabelProperty()
    {
        return key("label");
    }

    public DescriptorKey getDescriptionProperty()
    {
        return key("description");
    }

    public DescriptorKey getIndexProperty()
    {
        return key("index");
    }

    public DescriptorKey getUnitProperty()
    {
        return key("unit");
    }

    /**
     * Enabled, active, visible, locked, pinned and muted are the flag keys.
     */
    public DescriptorKey getEnabledProperty()
    {
        return key("enabled");
    }

    public DescriptorKey getActiveProperty()
    {
        return key("active");
    }

    public DescriptorKey getVisibleProperty()
    {
        return key("visible");
    }

    public DescriptorKey getLockedProperty()
    {
        return key("locked");
    }

    public DescriptorKey getPinnedProperty()
    {
        return key("pinned");
    }

    public DescriptorKey getMutedProperty()
    {
        return key("muted");
    }

    /**
     * Raw value, position, text and kind follow the flags; label and description precede them.
     */
    public DescriptorKey getRawValueProperty()
    {
        return key("raw_value");
    }

    public DescriptorKey getPositionProperty()
    {
        return key("position");
    }

    public DescriptorKey getTextProperty()
    {
        return key("text");
    }

    public DescriptorKey getKindProperty()
    {
        return key("kind");
    }
}
