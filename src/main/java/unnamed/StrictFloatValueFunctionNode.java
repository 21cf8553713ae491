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
 * Casts its operand, which must be a number, to a float.
 */
public class StrictFloatValueFunctionNode extends ExpressionNode {
    /**
     * The operands are passed on as given. This class checks neither their count nor their type,
     * so a non-numeric operand is met only when a visitor handles the node.
     */
    public StrictFloatValueFunctionNode(final Expression... operands) {
        super(operands);
    }

    @Override
    public Object visit(final ExpressionVisitor visitor) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        // Hands itself to the visitor so that the overload for this class is chosen. The result
        // and any of the declared exceptions come from that visitor method.
        return visitor.visit(this);
    }
}
