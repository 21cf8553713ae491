package unnamed;

/**
 * Singleton type of {@link Parameter35}: gives the keys of its value, modulation, offset, scale and
 * steps.
 */
public class ParameterDescriptor7 extends Context2
{
    /**
     * The constructor is private, so this is the only instance.
     */
    public static final ParameterDescriptor7 INSTANCE = new ParameterDescriptor7();

    private ParameterDescriptor7()
    {
        super("handle_parameter", 0);
    }

    @Override
    public Class getInstanceClass()
    {
        return Parameter35.class;
    }

    /**
     * Must return the class that getInstanceClass names.
     */
    @Override
    protected Parameter35 createInstance()
    {
        return new Parameter35();
    }

    public DescriptorKey getValueSpec()
    {
        return key("value");
    }

    public DescriptorKey getModulationSpec()
    {
        return key("modulation");
    }

    public DescriptorKey getOffsetSpec()
    {
        return key("offset");
    }

    public DescriptorKey getScaleSpec()
    {
        return key("scale");
    }

    /**
     * Steps is a separate key from scale and offset; nothing here relates the three.
     */
    public DescriptorKey getStepsSpec()
    {
        return key("steps");
    }
}
