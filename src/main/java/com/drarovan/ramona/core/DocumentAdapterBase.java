package com.drarovan.ramona.core;

/**
 * Adapts a document for the objects that work on it.
 */
public class DocumentAdapterBase {

    private final com.drarovan.flt.document.core.iface.Document document;

    public DocumentAdapterBase(final com.drarovan.flt.document.core.iface.Document document) {
        // The document is fixed at construction and is not checked for null.
        this.document = document;
    }

    public com.drarovan.flt.document.core.iface.Document getDocument() {
        return document;
    }
}
