package com.drarovan.ramona.expression;


/**
 * A condition with the operand evaluated when it holds and, optionally, the one evaluated otherwise.
 */
public class ConditionalExpressionNode extends ExpressionNode {
    public ConditionalExpressionNode(final Expression... operands) {
        super(operands);
    }

    /**
     * With no throws clause, the visitor overload may throw no checked exception.
     */
    @Override
    public Object visit(final ExpressionVisitor visitor) {
        return visitor.visit(this);
    }
}
