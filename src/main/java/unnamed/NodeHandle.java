package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * A handle to a node of a document; the document invalidates it when the node must be redone.
 */
public class NodeHandle
{
    private final AbstractNode node;
    /**
     * Starts valid and invalidate is one-way. The node stays reachable through getNode afterwards.
     */
    private boolean valid = true;

    public NodeHandle(final AbstractNode node)
    {
        this.node = node;
    }

    public AbstractNode getNode()
    {
        return node;
    }

    public boolean isValid()
    {
        return valid;
    }

    public void invalidate()
    {
        valid = false;
    }
}
