package com.drarovan.flt.document.core.master;

import com.drarovan.ramona.core.AbstractNode;

import unnamed.DescriptorKey;
import unnamed.ParameterType;

/**
 * Descriptor of the plain document nodes: creates them and gives the key that their changes are
 * passed on under.
 */
public class DocumentNodeKind extends ParameterType
{
    /**
     * The shared descriptor; the constructor is protected, so any other kinds come only from
     * subclasses.
     */
    public static final DocumentNodeKind DEFAULT = new DocumentNodeKind("document_node", 0);

    protected DocumentNodeKind(final String name, final int id)
    {
        super(name, id);
    }

    /** The key under which a document node passes its change events on to its parent. */
    public DescriptorKey getEventKey()
    {
        return key("event");
    }

    @Override
    protected AbstractNode createNode()
    {
        // Every node this kind creates is a plain DocumentNode.
        return new DocumentNode();
    }
}
