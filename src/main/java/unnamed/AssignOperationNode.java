package unnamed;

import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.ExpressionVisitor;
import com.drarovan.ramona.expression.eval.BadTypeCastException;
import com.drarovan.ramona.expression.eval.ExpectedNumericValueInUnarayMinusException;
import com.drarovan.ramona.expression.eval.IndexedMemberAccessOutOfRangeException;
import com.drarovan.ramona.expression.eval.MemberAccessOnNullObjectException;
import com.drarovan.ramona.expression.eval.RuntimeSemanticException;
import com.drarovan.ramona.expression.eval.ValueCannotBeChangedException;

/**
 * Applies its operator to the variable its left operand names and the value of its right, and stores the result.
 */
public class AssignOperationNode extends BinaryOperationNode {
    /**
     * The operator string passes unchanged to BinaryOperationNode; the left operand names the
     * variable and the right gives the value.
     */
    public AssignOperationNode(final String operator, final Expression left, final Expression right) {
        super(operator, left, right);
    }

    /**
     * Kept in this class so that this has this class as its static type when Java picks the
     * visitor's overload, rather than the parent's.
     */
    @Override
    public Object visit(final ExpressionVisitor visitor) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return visitor.visit(this);
    }
}
