package com.drarovan.ramona.expression;

import com.drarovan.ramona.expression.eval.RuntimeSemanticException;

/**
 * An object structure named a type that the evaluation context does not know.
 */
public class UnknownTypeNameException extends RuntimeSemanticException
{
    public UnknownTypeNameException(final String typeName)
    {
        // Thrown when the structure name is undefined or does not hold a Map.
        super("Unknown type name: " + typeName);
    }
}
