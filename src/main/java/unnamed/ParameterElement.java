package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;

/**
 * A node of a parameter: its views hand out a copy of the node, and its kind views hand out the
 * descriptor of its kind.
 */
public abstract class ParameterElement extends BaseNode4 implements NamedElement
{
    protected ParameterElement()
    {
    }

    /**
     * Goes through copyContainer, so callers get the result of that call rather than this node
     * itself.
     */
    public Container getContainer()
    {
        return copyContainer();
    }

    public KindDescriptor getKindDescriptor()
    {
        // The cast throws ClassCastException when the source is not a KindDescriptor; getKindInfo
        // carries the same risk.
        return (KindDescriptor) getParameterSource();
    }

    public ParameterElement getParameterElement()
    {
        // Every node view goes through copyNode, and each cast fails at run time if that node is
        // of another type.
        return (ParameterElement) copyNode();
    }

    public KindInfo getKindInfo()
    {
        return (KindInfo) getParameterSource();
    }

    public NamedElement getNamedElement()
    {
        return (NamedElement) copyNode();
    }

    public AbstractNode getNode()
    {
        return copyNode();
    }
}
