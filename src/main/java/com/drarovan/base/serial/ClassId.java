package com.drarovan.base.serial;

/**
 * Identifies the class of a serialized object element by its numeric id and its name.
 */
public class ClassId
{
    private final int id;
    private final String name;

    public ClassId(final int id, final String name)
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
        // Both id and name must match.
        return other instanceof ClassId && ((ClassId) other).id == id && ((ClassId) other).name.equals(name);
    }

    @Override
    public int hashCode()
    {
        // Hashes the id alone, which equal objects always share.
        return id;
    }
}
