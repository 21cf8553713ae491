package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Descriptor of the delegating nodes ({@link DelegatingNode}); the first commit gives it no id of its own.
 */
public class DelegatingNodeKind extends ScalarItemKind
{
    public static final DelegatingNodeKind INSTANCE = new DelegatingNodeKind("delegating_node", 0);

    protected DelegatingNodeKind(final String name, final int id)
    {
        super(name, id);
    }

    @Override
    protected AbstractNode createNode()
    {
        // The node is made without a delegate, which must be set before use.
        return new DelegatingNode();
    }
}
