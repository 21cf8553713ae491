package unnamed;

/**
 * Descriptor of the modulating parameter hosts ({@link AbstractParameter51}): the fields their
 * binding, modulation, source binding and controller sit in and the keys of their label,
 * description, short name and enabled flag. The first commit gives it no id of its own.
 */
public class PropertyIds extends DoubleParameterHandle implements RegistryContext
{
    /**
     * The one shared descriptor. The private constructor keeps any other instance from being made.
     */
    public static final PropertyIds INSTANCE = new PropertyIds();

    private PropertyIds()
    {
        // Registered under the name parameter_host with id 0.
        super("parameter_host", 0);
    }

    @Override
    public Class getInstanceClass()
    {
        return Parameter51.class;
    }

    /** A new modulating parameter host. */
    @Override
    protected com.drarovan.ramona.core.AbstractNode createInstance()
    {
        return new Parameter51();
    }

    public FieldDescriptor bindingProperty()
    {
        return binding;
    }

    public FieldDescriptor modulationProperty()
    {
        return modulation;
    }

    public FieldDescriptor controllerProperty()
    {
        return controller;
    }

    /** The source binding is only referenced by the host, not owned. */
    public FieldDescriptor sourceBindingProperty()
    {
        return sourceBinding;
    }

    public DescriptorKey labelProperty()
    {
        return key("label");
    }

    public DescriptorKey descriptionProperty()
    {
        return key("description");
    }

    public DescriptorKey shortNameProperty()
    {
        return key("short_name");
    }

    public DescriptorKey enabledProperty()
    {
        return key("enabled");
    }

    /**
     * These initialize only after the super constructor returns, so that constructor must not
     * reach these fields. The three fields the host owns hold STRONG references.
     */
    private final FieldDescriptor binding = new FieldDescriptor(this, "binding", ReferenceStrength.STRONG);
    private final FieldDescriptor modulation = new FieldDescriptor(this, "modulation", ReferenceStrength.STRONG);
    private final FieldDescriptor controller = new FieldDescriptor(this, "controller", ReferenceStrength.STRONG);
    /**
     * SHARED, unlike the three above: the host points at the source binding but does not own it.
     */
    private final FieldDescriptor sourceBinding = new FieldDescriptor(this, "source_binding", ReferenceStrength.SHARED);
}
