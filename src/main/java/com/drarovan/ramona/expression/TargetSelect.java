package com.drarovan.ramona.expression;


/**
 * Selects, by the index its first operand gives, one of the other operands.
 */
public class TargetSelect extends ExpressionNode {
    public TargetSelect(final Expression... operands) {
        super(operands);
    }

    /**
     * Index 0 picks operand 1; out of range ends in IllegalStateException.
     */
    @Override
    public Object visit(final ExpressionVisitor visitor) {
        return visitor.visit(this);
    }
}
