package unnamed;

import com.drarovan.ramona.core.AbstractNode2;

/**
 * A node that holds a connection value.
 */
public class ConnectionValue extends AbstractNode2
{
    /**
     * No-argument constructor, so the node can be created without arguments.
     */
    public ConnectionValue()
    {
    }
}
