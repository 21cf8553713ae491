/*
 * A two-operand expression node built on ComparisonBase that holds no state of its own. It only
 * forwards its operands and takes part in visitor dispatch.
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

public class BinaryExpressionC extends ComparisonBase {
    /**
     * The only constructor.
     *
     * @param e1 the first of the two expressions
     * @param e2 the second one
     */
    public BinaryExpressionC(final Expression e1, final Expression e2) {
        // Both operands go to ComparisonBase as given, with no checks here, so a null operand is
        // not rejected at this point.
        super(e1, e2);
    }

    @Override
    public Object visit(final ExpressionVisitor visitor)
            throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException,
            MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException {
        // Because this has the static type of this class, the compiler binds the visitor method
        // written for it; whatever that method returns or throws reaches the caller unchanged.
        return visitor.visit(this);
    }
}
