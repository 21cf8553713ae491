package unnamed;

/**
 * Descriptor of the parameter kinds: gives the keys of the toggle, zoomed length, low and high
 * values and fades. {@link #INSTANCE} describes the abstract kind; each concrete kind has its own
 * subclass.
 */
public class ParameterDefinition extends Context2
    implements SpecView, RootDefinition, RoutingDefinition, DefinitionAdapter, BindingDefinition, StateDefinition, ComponentKind,
    NodeContext
{
    /**
     * The instance class is AbstractParameter, with no createInstance here; each concrete kind
     * names its own class in a subclass.
     */
    public static final ParameterDefinition INSTANCE = new ParameterDefinition("parameter_definition", 0);

    protected ParameterDefinition(final String name, final int id)
    {
        super(name, id);
    }

    @Override
    public Class getInstanceClass()
    {
        return AbstractParameter.class;
    }

    public DescriptorKey toggledField()
    {
        return key("toggled");
    }

    public DescriptorKey zoomedLengthField()
    {
        return key("zoomed_length");
    }

    public DescriptorKey lowValueField()
    {
        // The low and high values and fades are separate keys; nothing here keeps low at or below
        // high.
        return key("low_value");
    }

    public DescriptorKey highValueField()
    {
        return key("high_value");
    }

    public DescriptorKey lowFadeField()
    {
        return key("low_fade");
    }

    public DescriptorKey highFadeField()
    {
        return key("high_fade");
    }
}
