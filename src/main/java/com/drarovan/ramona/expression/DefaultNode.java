package com.drarovan.ramona.expression;

import com.drarovan.ramona.expression.eval.BadTypeCastException;
import com.drarovan.ramona.expression.eval.ExpectedNumericValueInUnarayMinusException;
import com.drarovan.ramona.expression.eval.IndexedMemberAccessOutOfRangeException;
import com.drarovan.ramona.expression.eval.MemberAccessOnNullObjectException;
import com.drarovan.ramona.expression.eval.RuntimeSemanticException;
import com.drarovan.ramona.expression.eval.ValueCannotBeChangedException;

/**
 * The arm of a case that matches every subject.
 */
public class DefaultNode extends ExpressionNode {
    /**
     * No value to match is needed, since this arm matches every subject.
     */
    public DefaultNode(final Expression... operands) {
        super(operands);
    }

    @Override
    public Object visit(final ExpressionVisitor visitor) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        // Overload resolution picks the visitor's DefaultNode method, so this arm is evaluated
        // there.
        return visitor.visit(this);
    }
}
