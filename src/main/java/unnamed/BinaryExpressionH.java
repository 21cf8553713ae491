/*
 * A second node type on ArithmeticBase with the same shape; it differs only in the class it
 * presents to a visitor.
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

public class BinaryExpressionH extends ArithmeticBase {
    public BinaryExpressionH(final Expression e1, final Expression e2) {
        // Both operands pass to ArithmeticBase in order, with no checks made here.
        super(e1, e2);
    }

    @Override
    public Object visit(final ExpressionVisitor visitor)
            throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException,
            MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException {
        // Since the overload follows this class's static type, a visitor can tell this node apart
        // from other ArithmeticBase nodes; results and exceptions pass through unchanged.
        return visitor.visit(this);
    }
}
