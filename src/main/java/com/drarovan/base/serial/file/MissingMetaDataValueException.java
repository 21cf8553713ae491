package com.drarovan.base.serial.file;

/**
 * Thrown when a required metadata entry is missing.
 */
public class MissingMetaDataValueException extends Exception
{
    public MissingMetaDataValueException(final String key)
    {
        // The message names the missing key, as the caller passes it.
        super("Missing metadata entry " + key);
    }
}
