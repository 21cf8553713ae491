package com.drarovan.ramona.expression;


/**
 * Assigns a script input, by name, the value of its operand.
 */
public class ScriptInputAssignmentNode extends ExpressionNode {
    public ScriptInputAssignmentNode(final String name, final Expression... operands) {
        super(name, operands);
    }

    /**
     * Assigns through the context; failures arrive wrapped in IllegalStateException.
     */
    @Override
    public Object visit(final ExpressionVisitor visitor) {
        return visitor.visit(this);
    }
}
