package unnamed;

import com.drarovan.ramona.core.AbstractNode;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * The objects registered for the nodes of a document, one for each node.
 */
public class NodeRegistry
{
    /**
     * Keyed by identity, so distinct nodes that are equal keep separate entries.
     */
    private final Map<AbstractNode, Object> entries = new IdentityHashMap<>();

    /** Registers the object for the node, replacing the one registered before. */
    public void register(final AbstractNode node, final Object entry)
    {
        entries.put(node, entry);
    }

    /** The object registered for the node, or null. */
    public Object lookup(final AbstractNode node)
    {
        // Returns null both for an unregistered node and for one registered with null.
        return entries.get(node);
    }
}
