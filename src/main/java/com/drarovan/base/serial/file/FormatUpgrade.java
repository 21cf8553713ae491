package com.drarovan.base.serial.file;

import com.drarovan.base.serial.TypeId;

import unnamed.SerialObject;

/**
 * An upgrade of serialized objects of some types, for files written before a format version.
 */
public abstract class FormatUpgrade
{
    private final long version;
    private final TypeId[] types;

    protected FormatUpgrade(final long version, final TypeId[] types)
    {
        this.version = version;
        this.types = types.clone();
    }

    public long getVersion()
    {
        return version;
    }

    /** Applies to objects of one of its types in files older than its version. */
    public boolean appliesTo(final long fileVersion, final TypeId type)
    {
        if (fileVersion >= version)
        {
            return false;
        }
        for (final TypeId candidate : types)
        {
            if (candidate.matches(type))
            {
                return true;
            }
        }
        return false;
    }

    /** Returns the upgraded copy of the object; the object itself is left as it was. */
    public SerialObject upgrade(final SerialObject from)
    {
        final SerialObject to = from.copy();
        migrate(from, to);
        return to;
    }

    protected abstract void migrate(SerialObject from, SerialObject to);
}
