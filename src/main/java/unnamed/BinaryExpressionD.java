/*
 * A two-operand node on LogicalBase whose only behaviour of its own is dispatching itself to an
 * expression visitor.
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

public class BinaryExpressionD extends LogicalBase {
    /**
     * Creates a new instance.
     *
     * @param e1 the first argument expression
     * @param e2 the second argument expression
     */
    public BinaryExpressionD(final Expression e1, final Expression e2) {
        // Operands are handed to LogicalBase in the order received, so swapping e1 and e2 at a
        // call site changes which one the base treats as first.
        super(e1, e2);
    }

    @Override
    public Object visit(final ExpressionVisitor visitor)
            throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException,
            MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException {
        // The overload is picked at compile time from this class's type, so moving this method up
        // into LogicalBase would change which visitor method runs; results and listed exceptions
        // flow through.
        return visitor.visit(this);
    }
}
