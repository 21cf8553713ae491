package com.drarovan.base.serial;

/**
 * Identifies a serialized atom by its numeric id and its name.
 */
public final class AtomReference extends ClassId
{
    public AtomReference(final int id, final String name)
    {
        // Equality comes from ClassId, so an AtomReference equals a ClassId with the same id and
        // name.
        super(id, name);
    }
}
