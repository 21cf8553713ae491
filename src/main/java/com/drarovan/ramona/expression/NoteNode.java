package com.drarovan.ramona.expression;

import com.drarovan.ramona.expression.eval.MemberAccessOnNullObjectException;

/**
 * Declares a note by name, with an optional default value.
 */
public class NoteNode extends ExpressionNode {
    public NoteNode(final String name, final Expression... operands) {
        super(name, operands);
    }

    /**
     * Only MemberAccessOnNullObjectException passes through; other semantic failures arrive
     * wrapped in IllegalStateException.
     */
    @Override
    public Object visit(final ExpressionVisitor visitor) throws MemberAccessOnNullObjectException {
        return visitor.visit(this);
    }
}
