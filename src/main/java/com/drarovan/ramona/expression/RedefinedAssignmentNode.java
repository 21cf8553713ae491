package com.drarovan.ramona.expression;

import com.drarovan.ramona.expression.eval.BadTypeCastException;
import com.drarovan.ramona.expression.eval.ExpectedNumericValueInUnarayMinusException;
import com.drarovan.ramona.expression.eval.IndexedMemberAccessOutOfRangeException;
import com.drarovan.ramona.expression.eval.MemberAccessOnNullObjectException;
import com.drarovan.ramona.expression.eval.RuntimeSemanticException;
import com.drarovan.ramona.expression.eval.ValueCannotBeChangedException;

/**
 * Gives a name that is already declared a new value.
 */
public class RedefinedAssignmentNode extends ExpressionNode {
    public RedefinedAssignmentNode(final String name, final Expression... operands) {
        super(name, operands);
    }

    /**
     * The name must already be visible in the context chain; the assignment then changes it where
     * it lives, and a constant there raises ValueCannotBeChangedException.
     */
    @Override
    public Object visit(final ExpressionVisitor visitor) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return visitor.visit(this);
    }
}
