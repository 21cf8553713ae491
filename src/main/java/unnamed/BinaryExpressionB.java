/*
 * A two-operand expression node whose operands are kept by ArithmeticBase. The constructor passes
 * them on unchanged, and visit hands the node to a visitor.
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

public class BinaryExpressionB extends ArithmeticBase {
    /**
     * Creates a new BinaryExpressionB.
     *
     * @param e1 the first operand of the expression
     * @param e2 the second operand
     */
    public BinaryExpressionB(final Expression e1, final Expression e2) {
        // Order is kept: e1 goes to the base class as the first operand and e2 as the second.
        super(e1, e2);
    }

    @Override
    public Object visit(final ExpressionVisitor visitor)
            throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException,
            MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException {
        // The visitor overload is chosen from the static type of this at compile time, so this
        // call has to stay in this class; the visitor's result and its exceptions pass straight
        // through.
        return visitor.visit(this);
    }
}
