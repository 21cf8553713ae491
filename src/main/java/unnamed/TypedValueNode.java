package unnamed;

import com.drarovan.ramona.expression.ExpressionVisitor;
import com.drarovan.ramona.expression.ExpressionNode;
import com.drarovan.ramona.expression.eval.BadTypeCastException;
import com.drarovan.ramona.expression.eval.ExpectedNumericValueInUnarayMinusException;
import com.drarovan.ramona.expression.eval.IndexedMemberAccessOutOfRangeException;
import com.drarovan.ramona.expression.eval.MemberAccessOnNullObjectException;
import com.drarovan.ramona.expression.eval.RuntimeSemanticException;
import com.drarovan.ramona.expression.eval.ValueCannotBeChangedException;

/**
 * A constant value together with its type.
 */
public class TypedValueNode extends ExpressionNode {
    /**
     * The value is held as given; the constructor does not check it for null.
     */
    private final Object value;

    public TypedValueNode(final Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    @Override
    public Object visit(final ExpressionVisitor visitor) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        // Double dispatch picks the visitor's overload for TypedValueNode, so each node class gets
        // its own visit case.
        return visitor.visit(this);
    }
}
