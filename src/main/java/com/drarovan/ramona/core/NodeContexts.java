package com.drarovan.ramona.core;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The contexts that nodes are shown in: a context set on a node holds for the nodes below it.
 */
public final class NodeContexts
{
    private NodeContexts()
    {
    }

    /**
     * Setting null removes the node's own context, so its nearest ancestor's context applies
     * again.
     */
    public static synchronized void setContext(final AbstractNode node, final NodeContext context)
    {
        assert node != null;
        if (context == null)
        {
            CONTEXTS.remove(node);
        }
        else
        {
            CONTEXTS.put(node, context);
        }
    }

    /** The context of the node or of its nearest ancestor that has one, or null. */
    public static synchronized NodeContext contextOf(final Object node)
    {
        // A non-node argument, or a node with no context up its parent chain, gives null.
        for (AbstractNode n = node instanceof AbstractNode ? (AbstractNode) node : null; n != null; n = n.parent)
        {
            final NodeContext context = CONTEXTS.get(n);
            if (context != null)
            {
                return context;
            }
        }
        return null;
    }

    /**
     * Weak keys, so a node that is no longer reachable elsewhere drops out with its context.
     */
    private static final Map<AbstractNode, NodeContext> CONTEXTS = new WeakHashMap<>();
}
