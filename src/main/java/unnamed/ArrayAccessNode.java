package unnamed;

import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.ExpressionVisitor;
import com.drarovan.ramona.expression.ExpressionNode;
import com.drarovan.ramona.expression.eval.BadTypeCastException;
import com.drarovan.ramona.expression.eval.ExpectedNumericValueInUnarayMinusException;
import com.drarovan.ramona.expression.eval.IndexedMemberAccessOutOfRangeException;
import com.drarovan.ramona.expression.eval.MemberAccessOnNullObjectException;
import com.drarovan.ramona.expression.eval.RuntimeSemanticException;
import com.drarovan.ramona.expression.eval.ValueCannotBeChangedException;

/**
 * Reads, by the index its second operand gives, an element of the array or list its first gives.
 */
public class ArrayAccessNode extends ExpressionNode {
    /**
     * The operands are taken as given: the first is the array or list, the second the index. Their
     * count is not checked here.
     */
    public ArrayAccessNode(final Expression... operands) {
        super(operands);
    }

    @Override
    public Object visit(final ExpressionVisitor visitor) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        // The static type of this picks the visitor's ArrayAccessNode overload, so this override
        // must stay in this class for that overload to be chosen.
        return visitor.visit(this);
    }
}
