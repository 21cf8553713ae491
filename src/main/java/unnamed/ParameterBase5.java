package unnamed;

/**
 * Node base below Component of the parameters whose descriptors are {@link ParameterSource2}s.
 */
public abstract class ParameterBase5 extends Component
{
    protected ParameterBase5()
    {
    }

    /**
     * The nearest node above this one that keeps a history (undo), or null when none does.
     */
    public HistoryContext historyContext()
    {
        for (com.drarovan.ramona.core.AbstractNode node = getParentNode(); node != null; node = node.getParentNode())
        {
            if (node instanceof HistoryContext)
            {
                return (HistoryContext) node;
            }
        }
        return null;
    }

    /**
     * The node's owner: the nearest node above it that keeps a history.
     */
    public HistoryContext getOwner()
    {
        return historyContext();
    }

    /** The descriptor of the node's kind, as a parameter type. */
    public ParameterType9 getType()
    {
        return (ParameterType9) getParameterSource();
    }

    /** The descriptor of the node's kind, as a {@link ParameterSource2}. */
    public ParameterSource2 getDescriptorSource()
    {
        return (ParameterSource2) getParameterSource();
    }

    /** A deep copy of the node, as a container. */
    public com.drarovan.ramona.core.Container getContainer()
    {
        return copyNode();
    }

    /** A deep copy of the node, as a parameter. */
    public ParameterBase5 getParameterCopy()
    {
        return (ParameterBase5) copyNode();
    }

    /** A deep copy of the node. */
    public com.drarovan.ramona.core.AbstractNode getNode()
    {
        return copyNode();
    }
}
