package com.drarovan.ramona.core;

/**
 * Thrown when a node's invariants do not hold.
 */
public class InvariantFailedException extends Exception
{
    /**
     * A checked exception, so callers of prepare must handle or declare it.
     */
    public InvariantFailedException (String message)
    {
        super (message);
    }
}
