package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Descriptor of the connections ({@link Connection2}): the slots of the nodes a connection points
 * at and the keys of its value and enabled flag; the first commit gives it no id of its own.
 */
public class ConnectionKind extends Context3
{
    /**
     * Every caller shares this single instance.
     */
    public static final ConnectionKind INSTANCE = new ConnectionKind("connection", 0);

    protected ConnectionKind(final String name, final int id)
    {
        super(name, id);
    }

    @Override
    protected AbstractNode createNode()
    {
        return new Connection2();
    }

    public ReferenceProperty sourceSlot()
    {
        // SHARED slots only point at their node. Child and next use the one-argument field, which
        // is STRONG and owns the node.
        return field("source", ReferenceStrength.SHARED);
    }

    public ReferenceProperty targetSlot()
    {
        return field("target", ReferenceStrength.SHARED);
    }

    public ReferenceProperty parentSlot()
    {
        return field("parent", ReferenceStrength.SHARED);
    }

    public ReferenceProperty childSlot()
    {
        // Context3 asserts that a slot name keeps one strength, so a name must not be asked for
        // with another strength elsewhere.
        return field("child");
    }

    public ReferenceProperty nextSlot()
    {
        return field("next");
    }

    public ReferenceProperty previousSlot()
    {
        return field("previous", ReferenceStrength.SHARED);
    }

    public ReferenceProperty ownerSlot()
    {
        return field("owner", ReferenceStrength.SHARED);
    }

    public DescriptorKey valueSlot()
    {
        // Keys are looked up by name on every call, not held in fields.
        return key("value");
    }

    public DescriptorKey enabledSlot()
    {
        return key("enabled");
    }
}
