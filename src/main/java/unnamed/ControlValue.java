package unnamed;

import com.drarovan.ramona.core.AbstractNode2;

/**
 * A node that holds a control value.
 */
public class ControlValue extends AbstractNode2
{
    /**
     * No-argument constructor; adds no state to AbstractNode2.
     */
    public ControlValue()
    {
    }
}
