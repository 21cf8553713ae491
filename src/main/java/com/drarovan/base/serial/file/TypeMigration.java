package com.drarovan.base.serial.file;

import com.drarovan.base.serial.TypeId;

/**
 * Base of the changes made to serialized data of some types, for files written before a version.
 */
public abstract class TypeMigration
{
    private final long version;
    private final TypeId[] types;

    protected TypeMigration(final long version, final TypeId[] types)
    {
        this.version = version;
        // Cloned, so later changes to the caller's array do not change which types the migration
        // applies to.
        this.types = types.clone();
    }

    public long getVersion()
    {
        return version;
    }

    /** Applies to data of its types in files older than its version. */
    public boolean appliesTo(final long fileVersion, final TypeId type)
    {
        // Strictly older files only; for example, version 5 applies to files of version 4 but not
        // to files of version 5.
        if (fileVersion >= version)
        {
            return false;
        }
        for (final TypeId candidate : types)
        {
            // Matched by name when both ids have a name, otherwise by a non-negative number.
            if (candidate.matches(type))
            {
                return true;
            }
        }
        return false;
    }
}
