package com.drarovan.flt.document.core.iface;

/**
 * Settings of a document.
 */
public class DocumentSettings
{
    /**
     * Only the constructor sets this, so the value is fixed.
     */
    private boolean cacheEnabled;

    public DocumentSettings(final boolean cacheEnabled)
    {
        this.cacheEnabled = cacheEnabled;
    }

    /**
     * Whether curve models of clip content are cached for snapping.
     */
    public boolean cacheEnabled()
    {
        return cacheEnabled;
    }
}
