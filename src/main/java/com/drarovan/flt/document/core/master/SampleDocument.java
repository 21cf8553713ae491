package com.drarovan.flt.document.core.master;

import com.drarovan.base.io.ResourceUrl;

import java.io.IOException;

/**
 * A sample that a document uses.
 */
public class SampleDocument
{
    private final ResourceUrl source;

    private SampleDocument(ResourceUrl source)
    {
        this.source = source;
    }

    /**
     * Loads the sample; a sample on disk must be a readable file.
     */
    public static SampleDocument load(ResourceUrl source) throws IOException
    {
        // Virtual sources have no file to check; a source on disk that cannot be read fails here
        // rather than on use.
        if (!source.isVirtual() && !source.getFile().canRead())
            throw new IOException("Cannot read sample " + source);
        return new SampleDocument(source);
    }

    public ResourceUrl getSource()
    {
        return source;
    }
}
