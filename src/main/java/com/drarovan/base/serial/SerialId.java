package com.drarovan.base.serial;

/**
 * The numeric id of a serialized field.
 */
public final class SerialId
{
    private final int id;

    public SerialId(final int id)
    {
        // Equality goes by the number alone, and the hash code is that number, so the two always
        // agree.
        this.id = id;
    }

    public int getId()
    {
        return id;
    }

    @Override
    public boolean equals(final Object other)
    {
        return other instanceof SerialId && ((SerialId) other).id == id;
    }

    @Override
    public int hashCode()
    {
        return id;
    }
}
