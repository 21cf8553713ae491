package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * The node that makes the nodes of a named node's kind; a named node hands it out as its factory
 * node and container.
 */
public class NodeFactory extends AbstractNode
{
    public NodeFactory()
    {
    }
}
