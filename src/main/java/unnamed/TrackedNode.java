package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Node base of the tracked values; its descriptors are {@link TrackedNodeType}s.
 */
public abstract class TrackedNode extends AbstractNode
{
    protected TrackedNode()
    {
    }

    /** True while the node passes a change of its own on to its parent. */
    public boolean isInUse()
    {
        // Comes from the node's notification state; there is no separate flag.
        return isNotifying();
    }
}
