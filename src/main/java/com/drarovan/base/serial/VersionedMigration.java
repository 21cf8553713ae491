package com.drarovan.base.serial;

/**
 * Base of the changes made to serialized content of some classes, for content written before a
 * version.
 */
public abstract class VersionedMigration
{
    private final long version;
    private final ClassId[] classes;

    protected VersionedMigration(final long version, final ClassId[] classes)
    {
        this.version = version;
        // Cloned, so later changes to the caller's array do not change which classes the migration
        // applies to.
        this.classes = classes.clone();
    }

    public long getVersion()
    {
        return version;
    }

    /** Applies to content of its classes written before its version. */
    public boolean appliesTo(final long contentVersion, final ClassId classId)
    {
        // Strictly older content only; for example, a migration of version 5 applies to content of
        // version 4 but not to content of version 5.
        if (contentVersion >= version)
        {
            return false;
        }
        for (final ClassId candidate : classes)
        {
            if (candidate.equals(classId))
            {
                return true;
            }
        }
        return false;
    }
}
