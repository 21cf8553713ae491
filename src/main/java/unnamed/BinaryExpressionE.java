/*
 * A two-operand expression node extending AdditiveBase that forwards its operands and routes
 * visitors to the handler for this class.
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

public class BinaryExpressionE extends AdditiveBase {
    public BinaryExpressionE(final Expression e1, final Expression e2) {
        // e1 and e2 reach AdditiveBase unchanged and in this order.
        super(e1, e2);
    }

    @Override
    public Object visit(final ExpressionVisitor visitor)
            throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException,
            MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException {
        // The static type of this selects the visitor overload for this exact class; its return
        // value and exceptions are passed back untouched.
        return visitor.visit(this);
    }
}
