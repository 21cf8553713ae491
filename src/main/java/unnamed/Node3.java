package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;

/**
 * A node that can be duplicated and gives its descriptor as a parameter and node context.
 */
public abstract class Node3 extends AbstractNode
{
    protected Node3()
    {
    }

    public Node3 duplicateNode()
    {
        // Throws ClassCastException if copyNode returns something that isn't a Node3.
        return (Node3) copyNode();
    }

    public Container duplicateContainer()
    {
        return copyContainer();
    }

    public AbstractNode duplicateAbstractNode()
    {
        return copyNode();
    }

    /**
     * These three getters cast the same parameter source. It must implement ParameterContext,
     * NodeContext and ContextKind for all three to work.
     */
    public ParameterContext getParameterContext()
    {
        return (ParameterContext) getParameterSource();
    }

    public NodeContext getNodeContext()
    {
        return (NodeContext) getParameterSource();
    }

    public ContextKind getContextKind()
    {
        return (ContextKind) getParameterSource();
    }
}
