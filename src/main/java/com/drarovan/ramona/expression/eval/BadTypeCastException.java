package com.drarovan.ramona.expression.eval;

/**
 * A value could not be cast to the type an expression requires.
 */
public class BadTypeCastException extends RuntimeSemanticException
{
    public BadTypeCastException(final String message)
    {
        // Raised by the evaluator's conversions, such as number, integral, toBoolean, string and
        // parse.
        super(message);
    }
}
