package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * A parameter value node that an {@link ObservableParameter5} view targets and, through a strong
 * reference, owns.
 */
public class ParameterValue2 extends AbstractNode implements Target3
{
    /**
     * Holds no state of its own beyond AbstractNode and Target3.
     */
    public ParameterValue2()
    {
    }
}
