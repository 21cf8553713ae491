package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Node base of the children that a tree node holds in its list of auxiliary children.
 */
public abstract class AuxChildNode extends AbstractNode implements AuxChild
{
    /**
     * Subclasses give all the behaviour; this adds no state of its own.
     */
    protected AuxChildNode()
    {
    }
}
