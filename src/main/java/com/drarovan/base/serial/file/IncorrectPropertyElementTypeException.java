package com.drarovan.base.serial.file;

/**
 * Thrown when a property of an object element holds a value of the wrong kind.
 */
public class IncorrectPropertyElementTypeException extends Exception
{
    public IncorrectPropertyElementTypeException(final String property)
    {
        // Only the property name goes into the message, not the offending value.
        super("Incorrect type of property " + property);
    }
}
