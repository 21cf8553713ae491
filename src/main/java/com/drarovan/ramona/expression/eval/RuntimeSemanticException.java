package com.drarovan.ramona.expression.eval;

/**
 * Checked error raised while an expression is evaluated; the other evaluation errors extend it.
 */
public class RuntimeSemanticException extends Exception
{
    /**
     * Checked despite its name: it extends Exception, not RuntimeException.
     */
    public RuntimeSemanticException(final String message)
    {
        super(message);
    }
}
