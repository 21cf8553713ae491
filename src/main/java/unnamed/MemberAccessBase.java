package unnamed;

import com.drarovan.ramona.expression.Expression;

/**
 * Base of nodes over one located expression; the visitor overload of each subclass gives the
 * operation.
 */
public abstract class MemberAccessBase extends UnaryOperationNode {
    /**
     * exp is the single operand and lc its location; both go to UnaryOperationNode.
     */
    protected MemberAccessBase(final Expression exp, final SourceLocation lc) {
        super(exp, lc);
    }
}
