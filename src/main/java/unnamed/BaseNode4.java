package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Node base of the observable parameters, held as handles by their owners.
 */
public abstract class BaseNode4 extends AbstractNode implements Handle
{
    /**
     * All state comes from AbstractNode; this only marks the node as a Handle.
     */
    protected BaseNode4()
    {
    }
}
