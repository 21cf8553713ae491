package com.drarovan.base.serial.file;

import com.drarovan.base.serial.ClassId;
import com.drarovan.base.serial.PropertyId;
import com.drarovan.base.serial.VersionedMigration;

import unnamed.ObjectElement;
import unnamed.PropertyElement;

/**
 * A migration of serialized object elements of some classes, for files written before a
 * version.
 */
public abstract class SchemaMigration extends VersionedMigration
{
    protected SchemaMigration(final long version, final ClassId[] classes)
    {
        super(version, classes);
    }

    /** Returns the migrated copy of the element; the element itself is left as it was. */
    public ObjectElement migrate(final ObjectElement source)
            throws IncorrectPropertyElementTypeException, MissingPropertyElementException
    {
        // Copied first, so a migration that throws partway leaves the caller's element untouched.
        final ObjectElement target = source.copy();
        migrate(source, target);
        return target;
    }

    /**
     * Change targetRoot only; sourceRoot keeps the element as it was read, for lookups while the
     * target changes.
     */
    protected abstract void migrate(ObjectElement sourceRoot, ObjectElement targetRoot)
            throws IncorrectPropertyElementTypeException, MissingPropertyElementException;

    /** Returns the property of the element, which it must have. */
    protected PropertyElement requireProperty(final ObjectElement element, final PropertyId id)
            throws MissingPropertyElementException
    {
        final PropertyElement property = element.getProperty(id);
        // A missing property is reported as an exception rather than as null, so callers need no
        // null check.
        if (property == null)
        {
            throw new MissingPropertyElementException(id.getName());
        }
        return property;
    }
}
