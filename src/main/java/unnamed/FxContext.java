package unnamed;

/**
 * Descriptor of the unit parameters: the keys of their unit, raw value, normalized value and
 * binding.
 */
public class FxContext extends ParameterType
{
    public static final FxContext INSTANCE = new FxContext("unit_parameter", 0);

    protected FxContext(final String name, final int id)
    {
        super(name, id);
    }

    /**
     * Each key is looked up by its string name, so renaming a string changes which key is used.
     */
    public DescriptorKey unitProperty()
    {
        return key("unit");
    }

    public DescriptorKey rawValueProperty()
    {
        return key("raw_value");
    }

    public DescriptorKey normalizedValueProperty()
    {
        return key("normalized_value");
    }

    public DescriptorKey bindingProperty()
    {
        return key("binding");
    }
}
