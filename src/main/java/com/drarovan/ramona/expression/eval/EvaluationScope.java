package com.drarovan.ramona.expression.eval;

/**
 * The scope a widget gives the expressions evaluated for it: the names it defines, by name.
 */
public class EvaluationScope extends EvalScope
{
    public EvaluationScope()
    {
    }

    public EvaluationScope(final EvaluationContext parent)
    {
        // Names put here are constants, as in EvalScope.
        super(parent);
    }
}
