package com.drarovan.ramona.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Gathers the nodes an action works on, each once, in the order they were added.
 */
public class ObjectCollector
{
    private final List<AbstractNode> nodes = new ArrayList<AbstractNode>();

    public void add(AbstractNode node)
    {
        // The check runs only when assertions are enabled.
        assert unnamed.Preconditions.check(node != null);
        // contains is a linear scan, so adding n nodes costs O(n²) comparisons.
        if (!nodes.contains(node))
            nodes.add(node);
    }

    public List<AbstractNode> getNodes()
    {
        // A read-only view that reflects nodes added later.
        return Collections.unmodifiableList(nodes);
    }
}
