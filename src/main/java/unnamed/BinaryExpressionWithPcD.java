/*
 * Carries one expression plus its SourceLocation through SafeAccessBase and dispatches itself to
 * an expression visitor as this class.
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

public class BinaryExpressionWithPcD extends SafeAccessBase {
    /**
     * Creates a new instance.
     *
     * @param param the expression to extend with location information
     * @param lc        the location of the expression
     */
    public BinaryExpressionWithPcD(final Expression param,
                                   final SourceLocation lc) {
        // param and lc are handed to SafeAccessBase exactly as passed, with no checks made here,
        // so any null checking would have to happen there.
        super(param, lc);
    }

    @Override
    public Object visit(final ExpressionVisitor visitor)
            throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException,
            MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException {
        // The visitor overload is fixed at compile time from this class's static type, so visitors
        // see this node and not SafeAccessBase; the result and listed exceptions pass straight
        // through.
        return visitor.visit(this);
    }
}
