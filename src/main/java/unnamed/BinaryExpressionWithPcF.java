/*
 * A second node on MemberAccessBase that holds an expression with its SourceLocation and
 * dispatches itself to a visitor as a distinct type.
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

public class BinaryExpressionWithPcF extends MemberAccessBase {
    /**
     * Creates a new instance.
     *
     * @param single , the expression to extend with location information
     * @param lc     the location of the expression
     */
    public BinaryExpressionWithPcF(final Expression single,
                                   final SourceLocation lc) {
        // single and lc reach MemberAccessBase exactly as passed, with no checks here, so any null
        // handling belongs to the base class.
        super(single, lc);
    }

    @Override
    public Object visit(final ExpressionVisitor visitor)
            throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException,
            MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException {
        // The static type of this picks the visitor method for this class rather than for
        // MemberAccessBase; whatever the visitor returns or throws passes back unchanged.
        return visitor.visit(this);
    }
}
