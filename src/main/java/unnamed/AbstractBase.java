package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Node base of the copyable base items.
 */
public abstract class AbstractBase extends AbstractNode
{
    /**
     * Adds nothing to the node; the subclasses supply the behaviour.
     */
    protected AbstractBase()
    {
    }
}
