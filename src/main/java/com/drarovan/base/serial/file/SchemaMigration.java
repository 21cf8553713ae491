package com.drarovan.base.serial.file;

import com.drarovan.base.serial.ClassId;
import com.drarovan.base.serial.PropertyId;

import unnamed.ObjectElement;
import unnamed.PropertyElement;

/**
 * A migration of serialized object elements of some classes, for files written before a
 * version.
 */
public abstract class SchemaMigration
{
    private final long version;
    private final ClassId[] classes;

    protected SchemaMigration(final long version, final ClassId[] classes)
    {
        this.version = version;
        this.classes = classes.clone();
    }

    public long getVersion()
    {
        return version;
    }

    /** Applies to elements of its classes in files older than its version. */
    public boolean appliesTo(final long fileVersion, final ClassId classId)
    {
        if (fileVersion >= version)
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

    /** Returns the migrated copy of the element; the element itself is left as it was. */
    public ObjectElement migrate(final ObjectElement source)
            throws IncorrectPropertyElementTypeException, MissingPropertyElementException
    {
        final ObjectElement target = source.copy();
        migrate(source, target);
        return target;
    }

    protected abstract void migrate(ObjectElement sourceRoot, ObjectElement targetRoot)
            throws IncorrectPropertyElementTypeException, MissingPropertyElementException;

    /** Returns the property of the element, which it must have. */
    protected PropertyElement requireProperty(final ObjectElement element, final PropertyId id)
            throws MissingPropertyElementException
    {
        final PropertyElement property = element.getProperty(id);
        if (property == null)
        {
            throw new MissingPropertyElementException(id.getName());
        }
        return property;
    }
}
