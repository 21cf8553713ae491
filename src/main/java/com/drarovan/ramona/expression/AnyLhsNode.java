package com.drarovan.ramona.expression;


/**
 * The left side of an assignment of any type.
 */
public class AnyLhsNode extends ExpressionNode {
    public AnyLhsNode(final String name, final Expression... operands) {
        super(name, operands);
    }

    /**
     * With no throws clause, the visitor overload may throw no checked exception.
     */
    @Override
    public Object visit(final ExpressionVisitor visitor) {
        return visitor.visit(this);
    }
}
