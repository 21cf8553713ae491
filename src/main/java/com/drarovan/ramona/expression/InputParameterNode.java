package com.drarovan.ramona.expression;


/**
 * Declares an input parameter by name, with an optional default value.
 */
public class InputParameterNode extends ExpressionNode {
    public InputParameterNode(final String name, final Expression... operands) {
        super(name, operands);
    }

    /**
     * The evaluator keeps an existing value and wraps failures in IllegalStateException.
     */
    @Override
    public Object visit(final ExpressionVisitor visitor) {
        return visitor.visit(this);
    }
}
