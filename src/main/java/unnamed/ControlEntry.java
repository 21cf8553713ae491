package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * An entry of a subscription: a node and the control target that follows it.
 */
public class ControlEntry
{
    private final AbstractNode node;
    private final ControlTarget target;

    /**
     * Neither argument is checked for null; the pair cannot change after construction.
     */
    public ControlEntry(final AbstractNode node, final ControlTarget target)
    {
        this.node = node;
        this.target = target;
    }

    public AbstractNode getNode()
    {
        return node;
    }

    public ControlTarget getTarget()
    {
        return target;
    }
}
