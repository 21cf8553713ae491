package com.drarovan.ramona.expression;


/**
 * A named block of settings, evaluated to the settings it declares.
 */
public class SettingsNode extends ExpressionNode {
    public SettingsNode(final String name, final Expression... operands) {
        super(name, operands);
    }

    /**
     * Like property blocks: a nested context whose own names are returned.
     */
    @Override
    public Object visit(final ExpressionVisitor visitor) {
        return visitor.visit(this);
    }
}
