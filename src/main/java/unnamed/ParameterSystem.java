package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Descriptor of the boolean parameter sets ({@link ParameterRecord}): the keys of their enabled,
 * muted, soloed, recording, looping, pinned, active, expanded, locked and visible flags.
 */
public class ParameterSystem extends ParameterType9 implements SettingsView, ControlView, SyncView, RangeView,
    RealView, SourceView, BoundView
{
    /**
     * Shared descriptor of the boolean sets; its id is 0, as with the other descriptors in these
     * files.
     */
    public static final ParameterSystem INSTANCE = new ParameterSystem("boolean_parameter_set", 0);

    protected ParameterSystem(final String name, final int id)
    {
        super(name, id);
    }

    /**
     * It overrides createNode, as ParameterType9's own instance does, rather than createInstance.
     */
    @Override
    protected AbstractNode createNode()
    {
        return new ParameterRecord();
    }

    /**
     * Each flag accessor passes a fixed name to key on every call, so renaming a string changes
     * the key it gives.
     */
    public DescriptorKey enabledKey()
    {
        return key("enabled");
    }

    public DescriptorKey mutedKey()
    {
        return key("muted");
    }

    public DescriptorKey soloedKey()
    {
        return key("soloed");
    }

    public DescriptorKey recordingKey()
    {
        return key("recording");
    }

    public DescriptorKey loopingKey()
    {
        return key("looping");
    }

    public DescriptorKey pinnedKey()
    {
        return key("pinned");
    }

    public DescriptorKey activeKey()
    {
        return key("active");
    }

    public DescriptorKey expandedKey()
    {
        return key("expanded");
    }

    public DescriptorKey lockedKey()
    {
        return key("locked");
    }

    public DescriptorKey visibleKey()
    {
        return key("visible");
    }
}
