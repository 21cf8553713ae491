package com.drarovan.ramona.expression.eval;

/**
 * The variables an item gives the expressions evaluated against it.
 */
public class ExpressionVariables extends EvalContext
{
    /**
     * Adds nothing of its own; all state comes from EvalContext.
     */
    public ExpressionVariables()
    {
    }
}
