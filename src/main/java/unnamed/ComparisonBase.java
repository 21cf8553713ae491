package unnamed;

import com.drarovan.ramona.expression.Expression;

/**
 * Base of binary expression nodes; the visitor overload of each subclass gives the operation.
 */
public abstract class ComparisonBase extends BinaryOperationNode {
    protected ComparisonBase(final Expression e1, final Expression e2) {
        super(e1, e2);
    }
}
