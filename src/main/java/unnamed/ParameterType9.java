package unnamed;

/**
 * Descriptor of a kind of parameter state; {@link #INSTANCE} describes the plain level parameter
 * (the first commit gives it no id of its own).
 */
public class ParameterType9<T> extends NodeType
{
    public static final ParameterType9 INSTANCE = new ParameterType9("parameter_state", 0);

    protected ParameterType9(final String name, final int id)
    {
        super(name, id);
    }

    public DescriptorKey amountProperty()
    {
        return key("amount");
    }

    public DescriptorKey enabledProperty()
    {
        return key("enabled");
    }

    public DescriptorKey levelProperty()
    {
        return key("level");
    }
}
