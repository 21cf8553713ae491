/*
 * A second two-operand node on LogicalBase. Its only behaviour of its own is presenting this
 * class, not the base, to an expression visitor.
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

public class BinaryExpressionJ extends LogicalBase {
    /**
     * Creates a new instance.
     *
     * @param e1 the first expression
     * @param e2 the second expression
     */
    public BinaryExpressionJ(final Expression e1, final Expression e2) {
        // e1 and e2 go to LogicalBase unchanged and in order, so any checking of the operands
        // happens there or not at all.
        super(e1, e2);
    }

    @Override
    public Object visit(final ExpressionVisitor visitor)
            throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException,
            MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException {
        // The compiler picks the visitor overload from the static type of this, which is why this
        // near-identical method is repeated per class; results and exceptions pass through.
        return visitor.visit(this);
    }
}
