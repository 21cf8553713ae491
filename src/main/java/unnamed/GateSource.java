package unnamed;

import com.drarovan.ramona.core.AbstractNode2;

/**
 * A node that is the source of a gate.
 */
public class GateSource extends AbstractNode2
{
    /**
     * Adds no state of its own to the node base.
     */
    public GateSource()
    {
    }
}
