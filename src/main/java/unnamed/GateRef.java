package unnamed;

import com.drarovan.ramona.core.AbstractNode2;

/**
 * A node that holds a gate of its owner.
 */
public class GateRef extends AbstractNode2 implements ValueArgs
{
    /**
     * Adds no state of its own to the node base.
     */
    public GateRef()
    {
    }
}
