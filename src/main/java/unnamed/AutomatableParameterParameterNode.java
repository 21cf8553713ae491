package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * The automatable parameter (an enabled flag and two values) that the program creates and copies: the
 * concrete class of {@link AutomatableParameter}, created by {@link AutomatableParameterType}.
 */
public class AutomatableParameterParameterNode extends AutomatableParameter implements ParameterNode, NodeView, SourceView
{
    /**
     * Made by AutomatableParameterType.createInstance.
     */
    public AutomatableParameterParameterNode()
    {
    }

    /**
     * The container that holds this parameter, or null while it sits in none.
     */
    @Override
    public Container3 getOwnerNode()
    {
        final AbstractNode parent = getParentNode();
        // A parent of any other type counts as no owner, the same as no parent at all.
        return parent instanceof Container3 ? (Container3) parent : null;
    }
}
