package com.drarovan.ramona.expression;

import com.drarovan.ramona.expression.eval.BadTypeCastException;
import com.drarovan.ramona.expression.eval.ExpectedNumericValueInUnarayMinusException;
import com.drarovan.ramona.expression.eval.IndexedMemberAccessOutOfRangeException;
import com.drarovan.ramona.expression.eval.MemberAccessOnNullObjectException;
import com.drarovan.ramona.expression.eval.RuntimeSemanticException;
import com.drarovan.ramona.expression.eval.ValueCannotBeChangedException;

/**
 * Emits the values of its operands to the output of the evaluation context.
 */
public class OutputStatementNode extends ExpressionNode {
    public OutputStatementNode(final Expression... operands) {
        super(operands);
    }

    /**
     * All operands are evaluated before anything is appended, so a failure emits nothing; the
     * values go to the output list shared by the root context and every nested one.
     */
    @Override
    public Object visit(final ExpressionVisitor visitor) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return visitor.visit(this);
    }
}
