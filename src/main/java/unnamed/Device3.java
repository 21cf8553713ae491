package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * The node in a device node's primary slot, which the device node owns.
 */
public class Device3 extends AbstractNode implements Node
{
    /**
     * Empty; the device node that owns it puts it in its primary slot.
     */
    public Device3()
    {
    }
}
