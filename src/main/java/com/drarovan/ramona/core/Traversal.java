package com.drarovan.ramona.core;

import java.util.function.Consumer;
import java.util.function.Predicate;

/**
 * Walks the node tree below a root, depth first, parents before children.
 */
public final class Traversal
{
    private Traversal ()
    {
    }

    /**
     * Calls the visitor with each node of the tree (the root included) that is of the given type and
     * that the filter accepts; a null filter accepts all.
     */
    public static <T> void visit (final AbstractNode root, final Class<T> type, final Predicate<? super T> filter,
            final Consumer<? super T> visitor)
    {
        // Type and filter only decide whether this node is visited. Its children are walked either
        // way.
        if (type.isInstance (root))
        {
            final T node = type.cast (root);
            if (filter == null || filter.test (node))
            {
                visitor.accept (node);
            }
        }
        // The recursion is as deep as the tree, so a very deep tree can overflow the stack.
        for (final AbstractNode child : root.getChildNodes ())
        {
            visit (child, type, filter, visitor);
        }
    }

    /**
     * Like the other visit, but the visitor decides which nodes the walk goes into: a node it
     * refuses is neither visited nor descended into.
     */
    public static <T> void visit (final AbstractNode root, final Class<T> type, final Predicate<? super T> filter,
            final NodeVisitor visitor)
    {
        // A refusal prunes the whole subtree. Type and filter are checked only for nodes that are
        // accepted.
        if (!visitor.shouldVisit (root))
        {
            return;
        }
        if (type.isInstance (root))
        {
            final T node = type.cast (root);
            if (filter == null || filter.test (node))
            {
                visitor.visit (node);
            }
        }
        for (final AbstractNode child : root.getChildNodes ())
        {
            // Resolves to this overload again, so shouldVisit is asked for every child as well.
            visit (child, type, filter, visitor);
        }
    }
}
