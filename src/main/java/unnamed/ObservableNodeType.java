package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Descriptor of the observable nodes ({@link AbstractObservableNode}): the one type under all their
 * type roles, whose keys name their properties (the first commit gives it no id of its own).
 */
public class ObservableNodeType extends BaseObjectType
    implements ContainerType, SettingCopyType, ListenableNodeType, PropertyNodeType, CopyableType
{
    /**
     * One shared instance, with id 0, serves under every type role this class implements.
     */
    public static final ObservableNodeType INSTANCE = new ObservableNodeType("observable_node", 0);

    protected ObservableNodeType(final String name, final int id)
    {
        super(name, id);
    }

    /**
     * Each property method returns the key for the string it passes to key, one per property the
     * nodes hold.
     */
    public DescriptorKey modeProperty()
    {
        return key("mode");
    }

    public DescriptorKey enabledProperty()
    {
        return key("enabled");
    }

    public DescriptorKey styleProperty()
    {
        return key("style");
    }

    public DescriptorKey alignmentProperty()
    {
        return key("alignment");
    }

    public DescriptorKey labelProperty()
    {
        return key("label");
    }

    public DescriptorKey hiddenProperty()
    {
        return key("hidden");
    }

    public DescriptorKey lockedProperty()
    {
        return key("locked");
    }

    @Override
    protected AbstractNode createNode()
    {
        // Nodes this descriptor creates are DefaultObservableNode instances.
        return new DefaultObservableNode();
    }
}
