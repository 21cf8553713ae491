package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Descriptor of the named flag nodes ({@link ParameterSnapshot12}); the first commit gives it no id of its own.
 */
public class FlagDomain extends ParameterType9
{
    public static final FlagDomain INSTANCE = new FlagDomain("named_flag", 0);

    protected FlagDomain(final String name, final int id)
    {
        super(name, id);
    }

    /**
     * The key named flag that the flag nodes hold.
     */
    public DescriptorKey getFlagField()
    {
        return key("flag");
    }

    @Override
    protected AbstractNode createNode()
    {
        // Every node this descriptor creates is a new ParameterSnapshot12.
        return new ParameterSnapshot12();
    }
}
