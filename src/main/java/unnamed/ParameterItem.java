package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * An item that a parameter creates for each display name it is asked for and keeps as a child.
 */
public class ParameterItem extends AbstractNode
{
    /**
     * Protected, so items are made only by subclasses or within this package.
     */
    protected ParameterItem()
    {
    }
}
