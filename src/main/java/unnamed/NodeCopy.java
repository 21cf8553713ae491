package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * A range node that a theme holder keeps in its from and to range fields.
 */
public class NodeCopy extends AbstractNode implements RangeLike
{
    /**
     * Declares no fields, so its state and range role come from AbstractNode and RangeLike.
     */
    public NodeCopy()
    {
    }
}
