package com.drarovan.flt.library.metadata.master;

/**
 * The context of a metadata node, with its name, label, position, length and title: the concrete
 * class of {@link DefaultContext}.
 */
public class MetadataContext extends DefaultContext {
    private MetadataNode node;

    public MetadataContext() {
    }

    /**
     * Binds the context to its node. With the no-argument form the node stays null, and
     * getMetadataNode returns null.
     */
    public MetadataContext(final MetadataNode node) {
        this.node = node;
    }

    @Override
    public MetadataNode getMetadataNode() {
        return node;
    }

    @Override
    public ContextDescriptor getDescriptor() {
        return ContextDescriptor.INSTANCE;
    }
}
