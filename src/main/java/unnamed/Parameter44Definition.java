package unnamed;

/**
 * Descriptor of the parameters with value, state, page size and timeout
 * ({@link AbstractParameter44}); the first commit gives it no id of its own.
 */
public class Parameter44Definition extends ItemType implements ContainerDefinition, ParameterBaseDefinition,
    ParameterObjectDefinition, EditableObjectDefinition, ObservableObjectDefinition, PersistentObjectDefinition,
    CopyableObjectDefinition, NodeDefinition
{
    public static final Parameter44Definition INSTANCE = new Parameter44Definition();

    private Parameter44Definition()
    {
        super("paged_parameter", 0);
    }

    public DescriptorKey valueProperty()
    {
        return key("value");
    }

    public DescriptorKey stateProperty()
    {
        return key("state");
    }

    public DescriptorKey pageSizeProperty()
    {
        return key("page_size");
    }

    public DescriptorKey timeoutProperty()
    {
        return key("timeout");
    }
}
