package unnamed;

import com.drarovan.ramona.core.AbstractNode2;

/**
 * A slot node that holds a connector of its owner.
 */
public class ConnectorSlot extends AbstractNode2 implements StateSink
{
    /**
     * No-argument constructor, so the node can be created without arguments.
     */
    public ConnectorSlot()
    {
    }
}
