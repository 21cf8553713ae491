package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * A node that an edit tool finds at a position, with the attribute it edits there.
 */
public abstract class TargetNode extends AbstractNode
{
    protected TargetNode()
    {
    }

    /** The attribute the node edits, or null when it has none. */
    public Attribute getAttribute()
    {
        return attribute;
    }

    public void setAttribute(final Attribute attribute)
    {
        // May be set to null, which getAttribute then reports as no attribute.
        this.attribute = attribute;
    }

    private Attribute attribute;
}
