package unnamed;

/**
 * Descriptor of the plain int and double parameters, giving the keys their values are recorded
 * and notified under; the first commit gives it no id of its own.
 */
public class ParameterContext2 extends ParameterType9 implements ORSObject, ORSElement
{
    /**
     * Shares the name parameter_context and id 0 with ParameterContext.INSTANCE, though they are
     * different descriptor classes.
     */
    public static final ParameterContext2 DEFAULT = new ParameterContext2("parameter_context", 0);

    protected ParameterContext2(final String name, final int id)
    {
        super(name, id);
    }

    public DescriptorKey getValueProperty()
    {
        return key("value");
    }

    public DescriptorKey getBaseValueProperty()
    {
        return key("base_value");
    }

    public DescriptorKey getNameId()
    {
        return key("name");
    }

    public DescriptorKey getIntId()
    {
        // int_value and double_value are distinct keys, separate from value and base_value.
        return key("int_value");
    }

    public DescriptorKey getDoubleId()
    {
        return key("double_value");
    }

    public DescriptorKey getBaseId()
    {
        return key("base");
    }

    public DescriptorKey getRawId()
    {
        return key("raw");
    }

    public DescriptorKey getEnableId()
    {
        // enable and disable are two keys, not one flag.
        return key("enable");
    }

    public DescriptorKey getDisableId()
    {
        return key("disable");
    }
}
