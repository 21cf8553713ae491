package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Node base of the copyable wrappers.
 */
public abstract class WrapperBase extends AbstractNode
{
    /**
     * Protected and empty: only subclasses make nodes, adding no state here.
     */
    protected WrapperBase()
    {
    }
}
