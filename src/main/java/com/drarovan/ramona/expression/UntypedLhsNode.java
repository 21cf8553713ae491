package com.drarovan.ramona.expression;


/**
 * The left side of an assignment without a type.
 */
public class UntypedLhsNode extends ExpressionNode {
    public UntypedLhsNode(final String name, final Expression... operands) {
        super(name, operands);
    }

    /**
     * Evaluates to its name; usable as an assignment or step target.
     */
    @Override
    public Object visit(final ExpressionVisitor visitor) {
        return visitor.visit(this);
    }
}
