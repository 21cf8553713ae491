package com.drarovan.ramona.expression.eval;

/**
 * The variables that a node gives the expressions evaluated for it, by name.
 */
public class EvalScope extends EvaluationContext
{
    public EvalScope()
    {
    }

    public EvalScope(final EvaluationContext parent)
    {
        super(parent);
    }

    /** Makes the value visible under the name in this scope. */
    public void put(final String name, final Object value)
    {
        // Defined as a constant, so assignments from expressions raise
        // ValueCannotBeChangedException.
        define(name, value);
    }
}
