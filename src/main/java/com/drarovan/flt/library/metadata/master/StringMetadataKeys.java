package com.drarovan.flt.library.metadata.master;

import com.drarovan.ramona.core.AbstractNode;

import unnamed.DescriptorKey;
import unnamed.ModelEntityKeys;
import unnamed.ModelObjectKeys;
import unnamed.NodeType;

/**
 * Descriptor of {@link StringMetadata}: creates it and gives the keys of its string properties.
 */
public class StringMetadataKeys extends NodeType
    implements ModelObjectKeys, MetadataBaseKeys, MetadataNodeKeys, MetadataItemKeys, ModelEntityKeys
{
    /**
     * The only instance, since the constructor is private; callers share it.
     */
    public static final StringMetadataKeys INSTANCE = new StringMetadataKeys();

    private StringMetadataKeys()
    {
        // Passes the kind name string_metadata and id 0 to the base.
        super("string_metadata", 0);
    }

    @Override
    protected AbstractNode createNode()
    {
        // Every call returns a new StringMetadata.
        return new StringMetadata();
    }

    /**
     * Each key method passes a fixed property name to key(); the string, not the method name,
     * selects the property.
     */
    public DescriptorKey nameKey()
    {
        return key("name");
    }

    public DescriptorKey titleKey()
    {
        return key("title");
    }

    public DescriptorKey subtitleKey()
    {
        return key("subtitle");
    }

    public DescriptorKey captionKey()
    {
        return key("caption");
    }

    public DescriptorKey descriptionKey()
    {
        return key("description");
    }

    public DescriptorKey hintKey()
    {
        return key("hint");
    }

    public DescriptorKey formatKey()
    {
        return key("format");
    }

    public DescriptorKey prefixKey()
    {
        return key("prefix");
    }

    public DescriptorKey suffixKey()
    {
        return key("suffix");
    }

    public DescriptorKey summaryKey()
    {
        return key("summary");
    }

    public DescriptorKey tooltipKey()
    {
        return key("tooltip");
    }

    /**
     * Color is kept here as a string key like the text keys.
     */
    public DescriptorKey colorKey()
    {
        return key("color");
    }

    public DescriptorKey noteKey()
    {
        return key("note");
    }
}
