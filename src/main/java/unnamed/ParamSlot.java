package unnamed;

import com.drarovan.ramona.core.AbstractNode2;

/**
 * A slot node that holds one parameter value of its owner.
 */
public class ParamSlot extends AbstractNode2 implements PortRef, ValueRef
{
    /**
     * This class adds no state of its own to AbstractNode2.
     */
    public ParamSlot()
    {
    }
}
