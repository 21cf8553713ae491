package com.drarovan.base.serial.file;

import com.drarovan.base.serial.TypeId;

import unnamed.SerialSchema;

/**
 * A migration of the schema of some serialized types, for files written before a version.
 */
public abstract class FileMigration extends TypeMigration
{
    protected FileMigration(final long version, final TypeId[] types)
    {
        super(version, types);
    }

    /** Returns the migrated copy of the schema; the schema itself is left as it was. */
    public SerialSchema migrate(final SerialSchema source)
    {
        // The subclass writes into the copy and can still read the unchanged source while it does
        // so.
        final SerialSchema target = source.copy();
        migrate(source, target);
        return target;
    }

    /**
     * Change only the target; the source must keep the schema as it was read.
     */
    protected abstract void migrate(SerialSchema source, SerialSchema target);
}
