package com.drarovan.ramona.expression;

import com.drarovan.ramona.expression.eval.BadTypeCastException;
import com.drarovan.ramona.expression.eval.ExpectedNumericValueInUnarayMinusException;
import com.drarovan.ramona.expression.eval.IndexedMemberAccessOutOfRangeException;
import com.drarovan.ramona.expression.eval.MemberAccessOnNullObjectException;
import com.drarovan.ramona.expression.eval.RuntimeSemanticException;
import com.drarovan.ramona.expression.eval.ValueCannotBeChangedException;

/**
 * Reads a value of the default context by name.
 */
public class DefaultContext extends ExpressionNode {
    /**
     * The name is the default-context value that is read.
     */
    public DefaultContext(final String name, final Expression... operands) {
        super(name, operands);
    }

    @Override
    public Object visit(final ExpressionVisitor visitor) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        // Overload resolution picks the visitor's DefaultContext method, so the lookup is done
        // there.
        return visitor.visit(this);
    }
}
