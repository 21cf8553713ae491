package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.ValueSource;
import com.drarovan.ramona.expression.eval.ExpressionContext;

/**
 * An element whose expressions are evaluated in a context of its own: the document binding they
 * read, its descriptor under the roles the evaluation asks for, and copies of it under the node
 * roles.
 */
public interface ExpressionSource
{
    ValueSource getDocumentBinding();

    /** Whether the element is the root its expressions are evaluated from. */
    boolean isRoot();

    ExpressionContext getExpressionContext();

    /**
     * The descriptor itself. The getSpecFor methods below give it under the display, layout and
     * evaluation roles.
     */
    ParameterType9 getSpec();

    Context2 getSpecForDisplay();

    TypeInfo2 getSpecForLayout();

    ParameterSource3 getSpecForEvaluation();

    /**
     * The copies give the element under each node role: binding, node, layout and value.
     */
    Container copyAsBinding();

    Component copyAsNode();

    CopyView copyAsLayout();

    AbstractNode copyAsValue();
}
