package com.drarovan.ramona.expression;

import com.drarovan.ramona.expression.eval.BadTypeCastException;
import com.drarovan.ramona.expression.eval.ExpectedNumericValueInUnarayMinusException;
import com.drarovan.ramona.expression.eval.IndexedMemberAccessOutOfRangeException;
import com.drarovan.ramona.expression.eval.MemberAccessOnNullObjectException;
import com.drarovan.ramona.expression.eval.RuntimeSemanticException;
import com.drarovan.ramona.expression.eval.ValueCannotBeChangedException;

/**
 * A subject followed by the case arms it is matched against.
 */
public class CaseNode extends ExpressionNode {
    /**
     * The first operand is the subject. The rest are the case arms, in source order.
     */
    public CaseNode(final Expression... operands) {
        super(operands);
    }

    @Override
    public Object visit(final ExpressionVisitor visitor) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        // Overload resolution picks the visitor's CaseNode method, so the matching is done there.
        return visitor.visit(this);
    }
}
