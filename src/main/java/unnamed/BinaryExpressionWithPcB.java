/*
 * Holds one expression and its SourceLocation through MemberAccessBase and presents itself to
 * visitors as this specific class.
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

public class BinaryExpressionWithPcB extends MemberAccessBase {
    /**
     * Creates a new instance.
     *
     * @param exp the expression to extend with location information
     * @param lc  the location of the expression
     */
    public BinaryExpressionWithPcB(final Expression exp, final SourceLocation lc) {
        // exp and lc are forwarded to MemberAccessBase as given, with no checks here, so this
        // constructor rejects neither a null expression nor a null location.
        super(exp, lc);
    }

    @Override
    public Object visit(final ExpressionVisitor visitor)
            throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException,
            MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException {
        // Overload selection on the static type of this calls the visitor's method for this class;
        // whatever it returns or throws passes straight back.
        return visitor.visit(this);
    }
}
