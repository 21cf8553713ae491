package com.drarovan.ramona.expression.eval;

/**
 * An assignment targeted a value that cannot be changed.
 */
public class ValueCannotBeChangedException extends RuntimeSemanticException
{
    /**
     * Checked like its base class; callers must catch or declare it.
     */
    public ValueCannotBeChangedException(final String message)
    {
        super(message);
    }
}
