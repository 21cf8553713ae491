package com.drarovan.base.serial;

/**
 * Identifies a type of serialized object by its numeric id, its name, or both.
 */
public final class TypeId
{
    private final int id;
    private final String name;

    public TypeId(final int id, final String name)
    {
        this.id = id;
        this.name = name;
    }

    public TypeId(final int id)
    {
        this(id, null);
    }

    public TypeId(final String name)
    {
        // An id of -1 marks a type known only by name; matches never pairs it by number.
        this(-1, name);
    }

    public int getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }

    /** Two ids stand for the same type when their names agree, or, where a name is missing, their numbers. */
    public boolean matches(final TypeId other)
    {
        // Names decide only when both sides have one.
        if (name != null && other.name != null)
        {
            return name.equals(other.name);
        }
        // Reached when either name is null; a negative id, such as -1 from the name-only
        // constructor, matches nothing.
        return id >= 0 && id == other.id;
    }

    @Override
    public String toString()
    {
        return name != null ? name : Integer.toString(id);
    }
}
