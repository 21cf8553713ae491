/*
 * A second node on ListAccessBase that keeps an expression and its SourceLocation, separate from
 * the other such node only in the type a visitor sees.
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

public class BinaryExpressionWithPcE extends ListAccessBase {
    /**
     * Creates a new instance.
     *
     * @param exp the expression to extend with location information
     * @param lc  the location of the expression
     */
    public BinaryExpressionWithPcE(final Expression exp,
                                   final SourceLocation lc) {

        // Both arguments go to ListAccessBase as given, with no checks made here, so a null
        // expression or location reaches the base unchanged.
        super(exp, lc);
    }

    @Override
    public Object visit(final ExpressionVisitor visitor)
            throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException,
            MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException {
        // Dispatch uses this class's static type, so a visitor can handle this node apart from
        // other ListAccessBase nodes; its result and exceptions return unchanged.
        return visitor.visit(this);
    }

}
