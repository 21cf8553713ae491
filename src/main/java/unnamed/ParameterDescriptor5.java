package unnamed;

/**
 * Singleton type of {@link Parameter33}: gives the keys of its label, value, range maximum,
 * enabled, expanded and selected index.
 */
public class ParameterDescriptor5 extends Context2
{
    /**
     * The constructor is private, so this is the only instance.
     */
    public static final ParameterDescriptor5 INSTANCE = new ParameterDescriptor5();

    private ParameterDescriptor5()
    {
        super("labeled_parameter", 0);
    }

    @Override
    public Class getInstanceClass()
    {
        return Parameter33.class;
    }

    /**
     * Must return the class that getInstanceClass names.
     */
    @Override
    protected Parameter33 createInstance()
    {
        return new Parameter33();
    }

    public DescriptorKey labelField()
    {
        return key("label");
    }

    public DescriptorKey valueField()
    {
        return key("value");
    }

    /**
     * Only an upper bound has a key; no lower bound is defined here.
     */
    public DescriptorKey rangeMaxField()
    {
        return key("range_max");
    }

    public DescriptorKey enabledField()
    {
        return key("enabled");
    }

    public DescriptorKey expandedField()
    {
        return key("expanded");
    }

    /**
     * An index, kept apart from the value key.
     */
    public DescriptorKey selectedIndexField()
    {
        return key("selected_index");
    }
}
