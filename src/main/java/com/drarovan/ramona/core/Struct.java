package com.drarovan.ramona.core;

import unnamed.StructType;

/**
 * A value made of named fields, read and written by field id through its {@link StructType}.
 */
public abstract class Struct extends DataValue
{
    protected Struct()
    {
    }

    /**
     * The descriptor of the struct's kind.
     */
    public StructType getStructType()
    {
        // Throws ClassCastException when the parameter source is not a StructType.
        return (StructType) getParameterSource();
    }

    public Struct copyAsStruct()
    {
        // Throws ClassCastException when copyNode returns something other than a Struct.
        return (Struct) copyNode();
    }
}
