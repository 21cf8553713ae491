package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * A colour of the theme as the styles hold it: a node that the styles refer to and draw with.
 */
public abstract class ColorNode extends AbstractNode implements TargetRef
{
    /**
     * Protected, so only subclasses create colour nodes.
     */
    protected ColorNode()
    {
    }
}
