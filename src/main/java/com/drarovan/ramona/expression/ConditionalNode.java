package com.drarovan.ramona.expression;

import com.drarovan.ramona.expression.eval.BadTypeCastException;
import com.drarovan.ramona.expression.eval.ExpectedNumericValueInUnarayMinusException;
import com.drarovan.ramona.expression.eval.IndexedMemberAccessOutOfRangeException;
import com.drarovan.ramona.expression.eval.MemberAccessOnNullObjectException;
import com.drarovan.ramona.expression.eval.RuntimeSemanticException;
import com.drarovan.ramona.expression.eval.ValueCannotBeChangedException;

/**
 * A condition with the operand evaluated when it holds and, optionally, the one evaluated otherwise.
 */
public class ConditionalNode extends ExpressionNode {
    /**
     * The operands are the condition, the operand used when it holds, and optionally the other:
     * two or three in all.
     */
    public ConditionalNode(final Expression... operands) {
        super(operands);
    }

    @Override
    public Object visit(final ExpressionVisitor visitor) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        // Overload resolution picks the visitor's ConditionalNode method, so this node is
        // evaluated there.
        return visitor.visit(this);
    }
}
