package com.drarovan.nitro;

/**
 * The formats that serialized resources are stored in.
 */
public enum SerializationFormat
{
    /**
     * This is the only constant, so getFormat can return nothing else.
     */
    Marshall
}
