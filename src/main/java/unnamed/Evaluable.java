package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.ValuePath;
import com.drarovan.ramona.expression.eval.ExpressionVariables;

/**
 * A setting that expressions can be evaluated against, as its path, descriptor and copies give it.
 */
public interface Evaluable
{
    ValuePath getPath();

    /**
     * Whether expressions can be evaluated against this setting at all.
     */
    boolean isEvaluable();

    /**
     * The variables that expressions evaluated against this setting see.
     */
    ExpressionVariables getExpression();

    /** Whether the setting must have an owner to be valid. */
    boolean requiresOwner();

    ParameterType9 getDomain();

    Container getSnapshot();

    NodeFacet getKind();

    AbstractItem getCopyBase();

    BaseObject6 getCopyInfo();

    Context2 getKindInfo();

    Component getCopyState();

    TypeInfo2 getCategory();

    CopyView getCopyData();

    AbstractNode getCopyHandle();

    ParameterSource3 getStyle();
}
