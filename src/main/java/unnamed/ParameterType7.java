package unnamed;

/**
 * Singleton type of {@link ParameterSnapshot7}: gives the keys of its enabled flag, short, int,
 * gain, unit, rate and flag values.
 */
public class ParameterType7 extends DoubleParameterHandle
{
    public static final ParameterType7 INSTANCE = new ParameterType7();

    private ParameterType7()
    {
        // Private, so INSTANCE is the only one; it is named gain_parameter with id 0.
        super("gain_parameter", 0);
    }

    @Override
    public Class getInstanceClass()
    {
        // Must match the class that createInstance returns.
        return ParameterSnapshot7.class;
    }

    @Override
    protected ParameterSnapshot7 createInstance()
    {
        return new ParameterSnapshot7();
    }

    public DescriptorKey enabledField()
    {
        return key("enabled");
    }

    /**
     * short_a, short_b and int_a are separate keys; the suffix tells apart slots of the same
     * width.
     */
    public DescriptorKey shortAField()
    {
        return key("short_a");
    }

    public DescriptorKey shortBField()
    {
        return key("short_b");
    }

    public DescriptorKey intAField()
    {
        return key("int_a");
    }

    public DescriptorKey gainField()
    {
        return key("gain");
    }

    public DescriptorKey unitValueField()
    {
        return key("unit_value");
    }

    public DescriptorKey rateField()
    {
        return key("rate");
    }

    public DescriptorKey flagField()
    {
        return key("flag");
    }
}
