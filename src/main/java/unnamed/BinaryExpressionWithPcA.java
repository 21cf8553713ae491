/*
 * Pairs one expression with a SourceLocation, keeping both through ListAccessBase, and dispatches
 * itself to an expression visitor like the other nodes.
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

public class BinaryExpressionWithPcA extends ListAccessBase {
    /**
     * Creates a new instance.
     *
     * @param exp the expression to extend with location information
     * @param lc  the location of the expression
     */
    public BinaryExpressionWithPcA(final Expression exp,
                                   final SourceLocation lc) {
        // Neither exp nor lc is checked here; both go to ListAccessBase as given, so any null
        // handling is left to the base class.
        super(exp, lc);
    }

    @Override
    public Object visit(final ExpressionVisitor visitor)
            throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException,
            MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException {
        // The compiler binds the visitor overload from this class's static type, so the visitor
        // sees this class and not ListAccessBase; the result and exceptions pass through
        // unchanged.
        return visitor.visit(this);
    }
}
