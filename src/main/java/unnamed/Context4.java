package unnamed;

/**
 * Descriptor of the modulated theme values ({@link ModulatedValueNode}): the fields of their target,
 * modulator and container, and the keys of their five values.
 */
public class Context4 extends Context3
{
    /**
     * The instance is created once, as INSTANCE.
     */
    public static final Context4 INSTANCE = new Context4("modulated_value", 0);

    protected Context4(final String name, final int id)
    {
        super(name, id);
    }

    public ReferenceProperty getTargetParameter()
    {
        // Target and container only point at their node; the modulator is STRONG, so the value
        // owns it.
        return field("target", ReferenceStrength.SHARED);
    }

    public ReferenceProperty getModulatorParameter()
    {
        return field("modulator");
    }

    public ReferenceProperty getContainerParameter()
    {
        return field("container", ReferenceStrength.SHARED);
    }

    public DescriptorKey getValueOneParameter()
    {
        // The five value keys are looked up by name on every call, not held in fields.
        return key("value_one");
    }

    public DescriptorKey getValueTwoParameter()
    {
        return key("value_two");
    }

    public DescriptorKey getValueThreeParameter()
    {
        return key("value_three");
    }

    public DescriptorKey getValueFourParameter()
    {
        return key("value_four");
    }

    public DescriptorKey getValueFiveParameter()
    {
        return key("value_five");
    }
}
