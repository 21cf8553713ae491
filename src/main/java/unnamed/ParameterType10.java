package unnamed;

/**
 * Singleton type of {@link ParameterHandle}: gives the keys of its enabled, amount, armed and
 * visible properties and of its binding, which the parameter owns.
 */
public class ParameterType10 extends Context2
{
    public static final ParameterType10 INSTANCE = new ParameterType10();

    /**
     * Private, so INSTANCE is the only descriptor of this kind.
     */
    private ParameterType10()
    {
        super("bound_parameter", 0);
        // Created after super returns, with this as owner; STRONG because the parameter owns its
        // binding.
        bindingProperty = new ReferenceProperty(this, "binding", ReferenceStrength.STRONG);
    }

    @Override
    public Class getInstanceClass()
    {
        // Must name the class that createInstance returns.
        return ParameterHandle.class;
    }

    @Override
    protected ParameterHandle createInstance()
    {
        return new ParameterHandle();
    }

    public DescriptorKey getEnabledProperty()
    {
        return key("enabled");
    }

    public DescriptorKey getAmountProperty()
    {
        return key("amount");
    }

    public DescriptorKey getArmedProperty()
    {
        return key("armed");
    }

    public DescriptorKey getVisibleProperty()
    {
        return key("visible");
    }

    public ReferenceProperty getBindingProperty()
    {
        return bindingProperty;
    }

    private final ReferenceProperty bindingProperty;
}
