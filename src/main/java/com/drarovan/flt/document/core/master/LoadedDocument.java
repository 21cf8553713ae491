package com.drarovan.flt.document.core.master;

/**
 * A document as it has been read: its content, the root of its node tree.
 */
public class LoadedDocument
{
    /**
     * May be any object, null included; nothing here checks its type.
     */
    private final Object content;

    public LoadedDocument(final Object content)
    {
        this.content = content;
    }

    public Object getContent()
    {
        return content;
    }
}
