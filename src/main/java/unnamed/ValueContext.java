package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Descriptor of tracked values ({@link ValueHandle}): creates them and gives the keys of their mode
 * and kind.
 */
public class ValueContext extends TrackedNodeType implements ContainerType
{
    /**
     * This is the one shared instance; the constructor is private, so no others exist.
     */
    public static final ValueContext DEFAULT = new ValueContext();

    private ValueContext()
    {
        super("value_context", 0);
    }

    @Override
    protected AbstractNode createNode()
    {
        // Every node this descriptor creates is a new ValueHandle.
        return new ValueHandle();
    }

    public DescriptorKey getModeProperty()
    {
        return key("mode");
    }

    public DescriptorKey getKindProperty()
    {
        return key("kind");
    }

    /** The key of the value that a modulatable holds. */
    public DescriptorKey getProperty()
    {
        return key("value");
    }
}
