package com.drarovan.ramona.expression.eval;

/**
 * The evaluation context of a model item: the variables its expressions read, filled in by the
 * item and its bases.
 */
public class EvalContext extends EvaluationContext
{
    public EvalContext()
    {
    }

    public EvalContext(final EvaluationContext parent)
    {
        super(parent);
    }

    /** Sets the variable of the given name. */
    public void put(final String name, final Object value)
    {
        // setVariable clears a constant mark, so this turns a constant of this context into a
        // variable.
        setVariable(name, value);
    }

    public void bind(final String name, final Object value)
    {
        // Same effect as put.
        setVariable(name, value);
    }
}
