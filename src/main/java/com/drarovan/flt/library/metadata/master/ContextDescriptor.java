package com.drarovan.flt.library.metadata.master;

import unnamed.DescriptorKey;
import unnamed.ParameterType9;

/**
 * Descriptor of {@link MetadataContext}s: gives the keys of their name, label, position, length
 * and title.
 */
public class ContextDescriptor extends ParameterType9 implements MetadataDescriptor {
    /**
     * The single shared descriptor. The private constructor keeps any other instance from being
     * made.
     */
    public static final ContextDescriptor INSTANCE = new ContextDescriptor();

    private ContextDescriptor() {
        super("metadata_context", 0);
    }

    /**
     * Each key is named after the property it stands for: name, label, position, length and title.
     */
    public DescriptorKey nameParameter() {
        return key("name");
    }

    public DescriptorKey labelParameter() {
        return key("label");
    }

    public DescriptorKey positionParameter() {
        return key("position");
    }

    public DescriptorKey lengthParameter() {
        return key("length");
    }

    public DescriptorKey titleParameter() {
        return key("title");
    }
}
