package com.drarovan.ramona.expression;


/**
 * Merges the values of its operands into one list.
 */
public class TargetMerge extends ExpressionNode {
    public TargetMerge(final Expression... operands) {
        super(operands);
    }

    /**
     * Collection values are flattened one level; other values, null included, are appended.
     */
    @Override
    public Object visit(final ExpressionVisitor visitor) {
        return visitor.visit(this);
    }
}
