package unnamed;

/**
 * Singleton type of {@link Parameter34}: gives the keys of its value, selection, display mode,
 * enabled flag and name.
 */
public class ParameterDescriptor6 extends Context2
{
    /**
     * The constructor is private, so this is the only instance.
     */
    public static final ParameterDescriptor6 INSTANCE = new ParameterDescriptor6();

    private ParameterDescriptor6()
    {
        super("selection_parameter", 0);
    }

    @Override
    public Class getInstanceClass()
    {
        return Parameter34.class;
    }

    /**
     * Must return the class that getInstanceClass names.
     */
    @Override
    protected Parameter34 createInstance()
    {
        return new Parameter34();
    }

    public DescriptorKey getValueProperty()
    {
        return key("value");
    }

    /**
     * The selection key is separate from the value key; setting one does not change the other.
     */
    public DescriptorKey getSelectionProperty()
    {
        return key("selection");
    }

    public DescriptorKey getDisplayModeProperty()
    {
        return key("display_mode");
    }

    public DescriptorKey getEnabledProperty()
    {
        return key("enabled");
    }

    public DescriptorKey getNameProperty()
    {
        return key("name");
    }
}
