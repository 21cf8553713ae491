package com.drarovan.ramona.expression.eval;

/**
 * A member was accessed on an object that evaluated to null.
 */
public class MemberAccessOnNullObjectException extends RuntimeSemanticException
{
    /**
     * Checked like its base class; the message is passed on unchanged.
     */
    public MemberAccessOnNullObjectException(final String message)
    {
        super(message);
    }
}
