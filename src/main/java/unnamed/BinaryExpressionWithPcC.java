/*
 * Stores a single expression with its SourceLocation through IndexedAccessBase and takes part in
 * visitor dispatch as its own node type.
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

public class BinaryExpressionWithPcC extends IndexedAccessBase {
    /**
     * @param single the expression to extend with location information
     * @param lc     the location of the expression
     */
    public BinaryExpressionWithPcC(final Expression single,
                                   final SourceLocation lc) {
        // The wrapped expression and its location reach IndexedAccessBase unchanged and unchecked,
        // so a null location is not caught in this constructor.
        super(single, lc);
    }

    @Override
    public Object visit(final ExpressionVisitor visitor)
            throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException,
            MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException {
        // This class's static type selects the visitor overload at compile time, so the call
        // cannot move into the base class without changing behaviour; results and exceptions flow
        // through.
        return visitor.visit(this);
    }
}
