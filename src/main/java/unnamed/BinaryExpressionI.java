package unnamed;

import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.ExpressionVisitor;
import com.drarovan.ramona.expression.eval.BadTypeCastException;
import com.drarovan.ramona.expression.eval.ExpectedNumericValueInUnarayMinusException;
import com.drarovan.ramona.expression.eval.IndexedMemberAccessOutOfRangeException;
import com.drarovan.ramona.expression.eval.MemberAccessOnNullObjectException;
import com.drarovan.ramona.expression.eval.RuntimeSemanticException;
import com.drarovan.ramona.expression.eval.ValueCannotBeChangedException;

public class BinaryExpressionI extends ComparisonBase {
    /**
     * Creates a {@link BinaryExpressionI} from the two expressions that
     * are on the left (e1) and right (e2) side of the operation.
     *
     * @param e1 the expression on the left side of the operation
     * @param e2 the expression on the right side of the operation
     */
    public BinaryExpressionI(final Expression e1, final Expression e2) {
        // Left and right keep their sides here; swapping them would swap the operands seen by
        // ComparisonBase.
        super(e1, e2);
    }

    /**
     * BinaryExpressionC shares ComparisonBase, so only the static type of this, fixed by this
     * override, lets the visitor tell the two apart.
     */
    @Override
    public Object visit(final ExpressionVisitor visitor)
            throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException,
            MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException {
        return visitor.visit(this);
    }
}
