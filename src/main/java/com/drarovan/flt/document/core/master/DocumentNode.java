package com.drarovan.flt.document.core.master;

/**
 * A plain node of a document, as its kind creates it and as copies of it are made.
 */
public class DocumentNode extends AbstractDocumentNode
{
    /**
     * Public and without arguments, as DocumentNodeKind.createNode uses it.
     */
    public DocumentNode()
    {
    }
}
