package unnamed;

import com.drarovan.ramona.core.AbstractNode2;

/**
 * A node that refers to a connector of its owner.
 */
public class ConnectorRef extends AbstractNode2 implements ParamSink, ConnectorView
{
    /**
     * No-argument constructor, so the node can be created without arguments.
     */
    public ConnectorRef()
    {
    }
}
