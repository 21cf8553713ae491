package com.drarovan.ramona.expression;


/**
 * Declares a slider parameter by name, with an optional default value.
 */
public class SliderParameterNode extends ExpressionNode {
    public SliderParameterNode(final String name, final Expression... operands) {
        super(name, operands);
    }

    /**
     * Declared like InputParameterNode; failures arrive wrapped in IllegalStateException.
     */
    @Override
    public Object visit(final ExpressionVisitor visitor) {
        return visitor.visit(this);
    }
}
