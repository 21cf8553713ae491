package com.drarovan.base.serial;

/**
 * Identifies a serialized atom by its numeric id and its name.
 */
public final class AtomReference
{
    private final int id;
    private final String name;

    public AtomReference(final int id, final String name)
    {
        this.id = id;
        this.name = name;
    }

    public int getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }

    @Override
    public boolean equals(final Object other)
    {
        return other instanceof AtomReference && ((AtomReference) other).id == id && ((AtomReference) other).name.equals(name);
    }

    @Override
    public int hashCode()
    {
        return id;
    }
}
