package com.drarovan.ramona.expression;


/**
 * The left side of an assignment with a type hint.
 */
public class TypeHintLhsNode extends ExpressionNode {
    public TypeHintLhsNode(final String name, final Expression... operands) {
        super(name, operands);
    }

    /**
     * Evaluates to its name; the type hint plays no part in evaluation.
     */
    @Override
    public Object visit(final ExpressionVisitor visitor) {
        return visitor.visit(this);
    }
}
