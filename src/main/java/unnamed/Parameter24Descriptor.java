package unnamed;

import com.drarovan.flt.prefs.TypeDescriptor;

/**
 * Singleton type of {@link Parameter24}: gives the keys of its mode, value and enabled flag.
 */
public class Parameter24Descriptor extends ParameterDelegate implements TypeDescriptor
{
    public static final Parameter24Descriptor INSTANCE = new Parameter24Descriptor();

    /**
     * Private, so INSTANCE is the only Parameter24Descriptor.
     */
    private Parameter24Descriptor()
    {
        super("mode_parameter", 0);
    }

    @Override
    public Class getInstanceClass()
    {
        // Must name the same class that createInstance builds.
        return Parameter24.class;
    }

    @Override
    protected Parameter24 createInstance()
    {
        return new Parameter24();
    }

    public DescriptorKey modeField()
    {
        // Keys are looked up by these strings; renaming one makes it a different key.
        return key("mode");
    }

    public DescriptorKey valueField()
    {
        return key("value");
    }

    public DescriptorKey enabledField()
    {
        return key("enabled");
    }
}
