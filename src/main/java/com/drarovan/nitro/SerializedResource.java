package com.drarovan.nitro;

/**
 * A named resource stored in serialized form. Its bytes are read on request; a cacheable
 * resource reads them once and keeps them.
 */
public abstract class SerializedResource
{
    private byte[] cached;

    protected abstract byte[] readBytes();

    public abstract boolean isCacheable();

    protected abstract SerializationFormat getFormat();

    public abstract String getName();

    public final byte[] getBytes()
    {
        if (!isCacheable())
        {
            return readBytes();
        }
        // null means "not yet read", so a cacheable resource whose readBytes returns null reads
        // again on every call.
        if (cached == null)
        {
            cached = readBytes();
        }
        // The cached array itself is returned, so a caller that writes into it changes what later
        // calls get.
        return cached;
    }
}
