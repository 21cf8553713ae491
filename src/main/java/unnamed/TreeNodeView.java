package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.ValueSource;
import com.drarovan.ramona.expression.eval.EvalScope;

/**
 * A node of a tree that evaluates expressions in its own scope, seen through its context and its
 * copies.
 */
public interface TreeNodeView
{
    /**
     * Accessors only; the implementing node holds the value source, scope, copies and descriptor.
     */
    ValueSource getValueSource();

    boolean isEvalRoot();

    EvalScope getEvalScope();

    ParameterType9 getTreeContext();

    Container getSnapshot();

    Context2 getRootContext();

    Component getNodeSnapshot();

    TypeInfo2 getTypeContext();

    AbstractNode getDeepCopy();

    ParameterSource3 getDescriptor();
}
