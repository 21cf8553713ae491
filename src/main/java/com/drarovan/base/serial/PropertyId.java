package com.drarovan.base.serial;

/**
 * Identifies a property of a serialized object element by its name, and by a numeric id where it
 * has one. Properties are found by name.
 */
public final class PropertyId
{
    private final String name;
    private final int id;

    public PropertyId(final String name, final int id)
    {
        this.name = name;
        this.id = id;
    }

    public PropertyId(final String name)
    {
        // -1 stands for a property with no numeric id.
        this(name, -1);
    }

    public String getName()
    {
        return name;
    }

    public int getId()
    {
        return id;
    }

    @Override
    public boolean equals(final Object other)
    {
        // The id is ignored: PropertyId("gain", 3) equals PropertyId("gain").
        return other instanceof PropertyId && ((PropertyId) other).name.equals(name);
    }

    @Override
    public int hashCode()
    {
        return name.hashCode();
    }

    @Override
    public String toString()
    {
        return name;
    }
}
