package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Node base of the setting nodes that hold a target and clamped int settings.
 */
public abstract class BaseObject2 extends AbstractNode
{
    protected BaseObject2()
    {
    }
}
