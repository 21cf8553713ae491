package com.drarovan.base.serial.file;

import com.drarovan.base.serial.TypeId;

import unnamed.SerialObject;

/**
 * An upgrade of serialized objects of some types, for files written before a format version.
 */
public abstract class FormatUpgrade extends TypeMigration
{
    protected FormatUpgrade(final long version, final TypeId[] types)
    {
        super(version, types);
    }

    /** Returns the upgraded copy of the object; the object itself is left as it was. */
    public SerialObject upgrade(final SerialObject from)
    {
        // The subclass fills the copy and can still read the unchanged original while it does so.
        final SerialObject to = from.copy();
        migrate(from, to);
        return to;
    }

    /**
     * Change only the target; the source must stay as it was read.
     */
    protected abstract void migrate(SerialObject from, SerialObject to);
}
