/*
 * A two-operand node on ModuloBase that, besides visitor dispatch, reports its value type as the
 * object returned by DefaultScope.getInstance().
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

public class TypedBinaryExpressionA extends ModuloBase {
    public TypedBinaryExpressionA(final Expression e1, final Expression e2) {
        super(e1, e2);
    }

    /**
     * The visitor overload comes from this class's static type; its result and exceptions pass
     * straight through.
     */
    @Override
    public Object visit(final ExpressionVisitor visitor)
            throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException,
            MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException {
        return visitor.visit(this);
    }

    public DefaultScope getType() {
        return DefaultScope.getInstance();
    }

    /**
     * getValueType delegates to getType, so the two results match. A subclass overriding getType
     * changes this result too through dynamic dispatch, and the return compiles only because
     * DefaultScope is assignable to ValueType.
     */
    @Override
    public ValueType getValueType() {


        return getType();
    }
}
