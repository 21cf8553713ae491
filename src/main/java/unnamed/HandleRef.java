package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Node base of the document's parameter and device nodes, described by a Controller.
 */
public abstract class HandleRef extends AbstractNode
{
    protected HandleRef ()
    {
    }
}
