package unnamed;

/**
 * Singleton type of {@link Parameter22}: gives the keys of its value, normalized value and enabled
 * flag.
 */
public class Parameter22Type extends ParameterDelegate
{
    public static final Parameter22Type INSTANCE = new Parameter22Type();

    private Parameter22Type()
    {
        // Private, so INSTANCE is the only Parameter22Type.
        super("normalized_parameter", 0);
    }

    @Override
    public Class getInstanceClass()
    {
        // Must name the same class that createInstance builds.
        return Parameter22.class;
    }

    @Override
    protected Parameter22 createInstance()
    {
        return new Parameter22();
    }

    public DescriptorKey getValueDescriptor()
    {
        // Keys are looked up by these strings; renaming one makes it a different key.
        return key("value");
    }

    public DescriptorKey getNormalizedValueDescriptor()
    {
        return key("normalized_value");
    }

    public DescriptorKey getEnabledDescriptor()
    {
        return key("enabled");
    }
}
