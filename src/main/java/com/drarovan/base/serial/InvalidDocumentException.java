package com.drarovan.base.serial;

/**
 * Thrown when a stored document cannot be read back into nodes.
 */
public class InvalidDocumentException extends Exception
{
    public InvalidDocumentException(final String message)
    {
        // A checked exception, so callers must handle a document that cannot be read.
        super(message);
    }
}
