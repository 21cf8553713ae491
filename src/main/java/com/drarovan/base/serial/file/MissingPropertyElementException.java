package com.drarovan.base.serial.file;

/**
 * Thrown when an object element lacks a property that it must have.
 */
public class MissingPropertyElementException extends Exception
{
    public MissingPropertyElementException(final String property)
    {
        // The message names the missing property, as the caller passes it.
        super("Missing property " + property);
    }
}
