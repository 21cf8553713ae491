package com.drarovan.base.serial.file;

/**
 * Thrown when a metadata entry holds a value of the wrong kind.
 */
public class InvalidMetaDataValueException extends Exception
{
    public InvalidMetaDataValueException(final String key)
    {
        // Only the key goes into the message, not the offending value.
        super("Invalid value for metadata entry " + key);
    }
}
