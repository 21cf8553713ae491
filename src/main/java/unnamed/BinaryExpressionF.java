/*
 * A two-operand expression node extending MultiplicativeBase that keeps no fields itself and
 * exists to be dispatched to a visitor.
 */
package unnamed;

import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.ExpressionVisitor;
import com.drarovan.ramona.expression.eval.BadTypeCastException;
import com.drarovan.ramona.expression.eval.ExpectedNumericValueInUnarayMinusException;
import com.drarovan.ramona.expression.eval.IndexedMemberAccessOutOfRangeException;
import com.drarovan.ramona.expression.eval.MemberAccessOnNullObjectException;
import com.drarovan.ramona.expression.eval.RuntimeSemanticException;
import com.drarovan.ramona.expression.eval.ValueCannotBeChangedException;

public class BinaryExpressionF extends MultiplicativeBase {
    public BinaryExpressionF(final Expression e1, final Expression e2) {
        // The operands are stored by MultiplicativeBase in the given order, without checks here.
        super(e1, e2);
    }

    @Override
    public Object visit(final ExpressionVisitor visitor)
            throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException,
            MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException {
        // Compile-time overload selection on this class's type makes the visitor run its method
        // for this node; the result and any listed exception reach the caller unchanged.
        return visitor.visit(this);
    }
}
