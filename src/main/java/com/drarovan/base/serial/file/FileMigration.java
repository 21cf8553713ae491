package com.drarovan.base.serial.file;

import com.drarovan.base.serial.TypeId;

import unnamed.SerialSchema;

/**
 * A migration of the schema of some serialized types, for files written before a version.
 */
public abstract class FileMigration
{
    private final long version;
    private final TypeId[] types;

    protected FileMigration(final long version, final TypeId[] types)
    {
        this.version = version;
        this.types = types.clone();
    }

    public long getVersion()
    {
        return version;
    }

    /** Applies to the schemas of its types in files older than its version. */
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

    /** Returns the migrated copy of the schema; the schema itself is left as it was. */
    public SerialSchema migrate(final SerialSchema source)
    {
        final SerialSchema target = source.copy();
        migrate(source, target);
        return target;
    }

    protected abstract void migrate(SerialSchema source, SerialSchema target);
}
