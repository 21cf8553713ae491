package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * A selected point of a clip's automation: the clip's automation it lies in, and the attribute
 * whose value is the automation target of its lane.
 */
public class SelectionKey extends AbstractNode
{
    /**
     * position holds the clip's automation, not a time.
     */
    private final ClipAutomation position;
    private final AttributeValue target;

    public SelectionKey(final ClipAutomation position, final AttributeValue target)
    {
        // Both parts are required and fixed for the key's life.
        assert Checks.check(position != null && target != null);
        this.position = position;
        this.target = target;
    }

    /** The clip's automation the key lies in. */
    public ClipAutomation getPosition()
    {
        return position;
    }

    /** The attribute whose value is the automation target of the key's lane. */
    public AttributeValue getTarget()
    {
        return target;
    }
}
