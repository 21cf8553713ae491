/*
 * A two-operand node on RelationalBase that dispatches itself to visitors and gives
 * DefaultScope.getInstance() as its value type.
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

public class TypedBinaryExpressionB extends RelationalBase {
    public TypedBinaryExpressionB(final Expression e1, final Expression e2) {
        super(e1, e2);
    }

    /**
     * Overload selection from the static type of this calls the visitor's handler for this class;
     * results and listed exceptions are passed back unchanged.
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
     * Going through getType rather than calling getInstance directly keeps both methods in step,
     * and an override of getType in a subclass also changes this value.
     */
    @Override
    public ValueType getValueType() {


        return getType();
    }
}
