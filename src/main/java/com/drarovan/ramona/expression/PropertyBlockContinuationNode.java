package com.drarovan.ramona.expression;


/**
 * Continues a named property block with more statements.
 */
public class PropertyBlockContinuationNode extends ExpressionNode {
    public PropertyBlockContinuationNode(final String name, final Expression... operands) {
        super(name, operands);
    }

    /**
     * Runs in a fresh nested context; gives only names declared there.
     */
    @Override
    public Object visit(final ExpressionVisitor visitor) {
        return visitor.visit(this);
    }
}
