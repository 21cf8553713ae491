package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * The binding of a note filter to its input: created by the filter and bound under its input field.
 */
public class InputBinding extends AbstractNode implements BindingRef
{
    /**
     * Has no state of its own beyond AbstractNode.
     */
    public InputBinding()
    {
    }
}
