package com.drarovan.ramona.expression;


/**
 * A formal parameter with a type hint.
 */
public class TypeHintFormalParameterNode extends ExpressionNode {
    public TypeHintFormalParameterNode(final String name, final Expression... operands) {
        super(name, operands);
    }

    /**
     * Evaluates to its name, which assignments and steps accept as a target.
     */
    @Override
    public Object visit(final ExpressionVisitor visitor) {
        return visitor.visit(this);
    }
}
