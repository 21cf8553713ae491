package com.drarovan.ramona.expression.eval;

/**
 * The evaluation context of a model item under the name that the timeline items bind their
 * variables in.
 */
public class ExpressionContext extends EvalContext
{
    public ExpressionContext()
    {
    }

    public ExpressionContext(final EvaluationContext parent)
    {
        // Adds nothing to EvalContext; put and bind set variables.
        super(parent);
    }
}
