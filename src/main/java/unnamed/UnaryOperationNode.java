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
 * An operation on one operand, with the operator symbol where the class itself does not tell the
 * operation, and the source location where the parser gives one.
 */
public class UnaryOperationNode extends ExpressionNode {
    private final String operator;
    private final SourceLocation location;

    public UnaryOperationNode(final String operator, final Expression operand) {
        super(operand);
        this.operator = operator;
        // The operator form carries no source location.
        this.location = null;
    }

    protected UnaryOperationNode(final Expression operand, final SourceLocation location) {
        super(operand);
        // In the class form the subclass names the operation, so the operator is null; callers of
        // getOperator must handle null.
        this.operator = null;
        this.location = location;
    }

    public String getOperator() {
        return operator;
    }

    public Expression getExpression() {
        // The single operand sits at index 0 of the base node.
        return getOperand(0);
    }

    public SourceLocation getLocation() {
        // This is null for nodes built with an operator string.
        return location;
    }

    @Override
    public Object visit(final ExpressionVisitor visitor)
            throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException,
            MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException {
        // Double dispatch picks the visitor's overload for this class.
        return visitor.visit(this);
    }
}
