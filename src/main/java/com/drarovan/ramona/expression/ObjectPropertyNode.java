package com.drarovan.ramona.expression;


/**
 * A property of an object structure: its name and value.
 */
public class ObjectPropertyNode extends ExpressionNode {
    public ObjectPropertyNode(final String name, final Expression... operands) {
        super(name, operands);
    }

    /**
     * Structures read the name and operand 0 directly, not through this visit.
     */
    @Override
    public Object visit(final ExpressionVisitor visitor) {
        return visitor.visit(this);
    }
}
