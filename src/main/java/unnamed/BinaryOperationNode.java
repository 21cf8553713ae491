package unnamed;

import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.ExpressionNode;
import com.drarovan.ramona.expression.ExpressionVisitor;
import com.drarovan.ramona.expression.eval.BadTypeCastException;
import com.drarovan.ramona.expression.eval.ExpectedNumericValueInUnarayMinusException;
import com.drarovan.ramona.expression.eval.IndexedMemberAccessOutOfRangeException;
import com.drarovan.ramona.expression.eval.MemberAccessOnNullObjectException;
import com.drarovan.ramona.expression.eval.RuntimeSemanticException;
import com.drarovan.ramona.expression.eval.ValueCannotBeChangedException;

/**
 * An operation on a left and a right operand; the operator symbol is set where the class itself
 * does not tell the operation.
 */
public class BinaryOperationNode extends ExpressionNode {
    private final String operator;

    /**
     * The operator may be null; the protected constructor passes null for subclasses whose class
     * tells the operation.
     */
    public BinaryOperationNode(final String operator, final Expression left, final Expression right) {
        // Left becomes operand 0 and right operand 1; getLeft and getRight depend on this order.
        super(left, right);
        this.operator = operator;
    }

    protected BinaryOperationNode(final Expression left, final Expression right) {
        this(null, left, right);
    }

    public String getOperator() {
        return operator;
    }

    public Expression getLeft() {
        return getOperand(0);
    }

    public Expression getRight() {
        return getOperand(1);
    }

    @Override
    public Object visit(final ExpressionVisitor visitor)
            throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException,
            MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException {
        // `this` has the static type BinaryOperationNode, so subclasses that do not override visit
        // reach the visitor's overload for this class.
        return visitor.visit(this);
    }
}
