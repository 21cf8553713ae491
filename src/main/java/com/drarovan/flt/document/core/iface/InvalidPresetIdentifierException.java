package com.drarovan.flt.document.core.iface;

/**
 * Thrown when no preset has the given identifier.
 */
public class InvalidPresetIdentifierException extends Exception {

    /**
     * The identifier that was not found becomes the exception message.
     */
    public InvalidPresetIdentifierException(final String identifier) {
        super(identifier);
    }
}
