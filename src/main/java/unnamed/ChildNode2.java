package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Node base of the children that a tree node holds in its list of children.
 */
public abstract class ChildNode2 extends AbstractNode implements Child
{
    /**
     * Only subclasses create children.
     */
    protected ChildNode2()
    {
    }
}
