package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Base of the document's device nodes.
 */
public abstract class BaseObject8 extends AbstractNode
{
    protected BaseObject8()
    {
    }
}
