/*
 * A two-operand node on OrderingBase that is dispatched to visitors and reports the object
 * returned by DefaultScope.getInstance() as both its type and its value type.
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

public class TypedBinaryExpressionC extends OrderingBase {
    /**
     * Creates a new instance.
     *
     * @param e1 the first expression
     * @param e2 the second expression
     */
    public TypedBinaryExpressionC(final Expression e1, final Expression e2) {
        // e1 and e2 go to OrderingBase as given, with no checks here.
        super(e1, e2);
    }


    /**
     * Because this has this class's static type, the compiler binds the visitor overload for it;
     * the result and any listed exception reach the caller unchanged.
     */
    @Override
    public Object visit(ExpressionVisitor visitor) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return visitor.visit(this);
    }


    public DefaultScope getType() {
        return DefaultScope.getInstance();
    }

    /**
     * Returns whatever getType returns, so overriding getType in a subclass also changes this
     * value, and DefaultScope must be assignable to ValueType for this to compile.
     */
    @Override
    public ValueType getValueType() {

        return getType();
    }
}
