package com.drarovan.ramona.expression.eval;

/**
 * An index used to access an element lies outside the list or array.
 */
public class IndexedMemberAccessOutOfRangeException extends RuntimeSemanticException
{
    /**
     * Checked, because RuntimeSemanticException extends Exception; callers must catch or declare
     * it.
     */
    public IndexedMemberAccessOutOfRangeException(final String message)
    {
        super(message);
    }
}
