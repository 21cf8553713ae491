package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Descriptor of the oscillator parameters ({@link Parameter4Snapshot}): gives the ids of their
 * properties; the first commit gives it no id of its own.
 */
public class ParameterIdRegistry extends Context5 implements Controller
{
    /**
     * The constructor is private, so this is the only instance.
     */
    public static final ParameterIdRegistry INSTANCE = new ParameterIdRegistry();

    private ParameterIdRegistry()
    {
        super("oscillator_parameter", 0);
    }

    /**
     * Each call returns a new Parameter4Snapshot.
     */
    @Override
    protected AbstractNode createNode()
    {
        return new Parameter4Snapshot();
    }

    public DescriptorKey getEnabledId()
    {
        return key("enabled");
    }

    public DescriptorKey getQualityId()
    {
        return key("quality");
    }

    /**
     * The group key is a property of the oscillator, not a ParameterGroup.
     */
    public DescriptorKey getGroupId()
    {
        return key("group");
    }

    public DescriptorKey getModeId()
    {
        return key("mode");
    }

    public DescriptorKey getBehaviorId()
    {
        return key("behavior");
    }

    /**
     * Visible and expanded are separate keys.
     */
    public DescriptorKey getVisibleId()
    {
        return key("visible");
    }

    public DescriptorKey getExpandedId()
    {
        return key("expanded");
    }
}
