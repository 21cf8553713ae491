package com.drarovan.ramona.expression;

import com.drarovan.ramona.expression.eval.BadTypeCastException;
import com.drarovan.ramona.expression.eval.ExpectedNumericValueInUnarayMinusException;
import com.drarovan.ramona.expression.eval.IndexedMemberAccessOutOfRangeException;
import com.drarovan.ramona.expression.eval.MemberAccessOnNullObjectException;
import com.drarovan.ramona.expression.eval.RuntimeSemanticException;
import com.drarovan.ramona.expression.eval.ValueCannotBeChangedException;

/**
 * A case arm that shares the result of the arm after it.
 */
public class CaseWithoutRhsNode extends ExpressionNode {
    /**
     * Holds only the value to match. The result comes from the arm that follows.
     */
    public CaseWithoutRhsNode(final Expression... operands) {
        super(operands);
    }

    @Override
    public Object visit(final ExpressionVisitor visitor) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        // Overload resolution picks the visitor's CaseWithoutRhsNode method, so this arm is
        // evaluated there.
        return visitor.visit(this);
    }
}
