package com.drarovan.ramona.expression;


/**
 * Copies the value held under a name.
 */
public class ParameterCopy2 extends ExpressionNode {
    public ParameterCopy2(final String name, final Expression... operands) {
        super(name, operands);
    }

    /**
     * Deep-copies maps and collections; an unknown name ends in IllegalStateException.
     */
    @Override
    public Object visit(final ExpressionVisitor visitor) {
        return visitor.visit(this);
    }
}
