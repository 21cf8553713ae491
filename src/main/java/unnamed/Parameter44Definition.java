package unnamed;

/**
 * Descriptor of the parameters with value, state, page size and timeout
 * ({@link AbstractParameter44}), which it creates as {@link Parameter44}; the first commit gives it no id of its own.
 */
public class Parameter44Definition extends ItemType implements ContainerDefinition, ParameterBaseDefinition,
    ParameterObjectDefinition, EditableObjectDefinition, ObservableObjectDefinition, PersistentObjectDefinition,
    CopyableObjectDefinition, NodeDefinition
{
    public static final Parameter44Definition INSTANCE = new Parameter44Definition();

    /**
     * Private, so INSTANCE is the only Parameter44Definition.
     */
    private Parameter44Definition()
    {
        super("paged_parameter", 0);
    }

    @Override
    public Class getElementClass()
    {
        // Must name the same class that createInstance builds.
        return Parameter44.class;
    }

    @Override
    protected com.drarovan.ramona.core.AbstractNode createInstance()
    {
        return new Parameter44();
    }

    public DescriptorKey valueProperty()
    {
        // Keys are looked up by these strings; renaming one makes it a different key.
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
