package unnamed;

/**
 * Singleton type of {@link Parameter15}: gives the keys of its octave, depth, enabled and bypass
 * properties.
 */
public class Parameter15Type extends ModelType implements ComponentType, BindingType, ContainerType
{
    public static final Parameter15Type INSTANCE = new Parameter15Type();

    /**
     * Private, so INSTANCE is the only Parameter15Type.
     */
    private Parameter15Type()
    {
        super("tuning_parameter", 0);
    }

    @Override
    protected Parameter15 createNode()
    {
        // Each call makes a new Parameter15.
        return new Parameter15();
    }

    public DescriptorKey getOctaveParameter()
    {
        // Keys are looked up by these strings; renaming one makes it a different key.
        return key("octave");
    }

    public DescriptorKey getDepthParameter()
    {
        return key("depth");
    }

    public DescriptorKey getEnabledParameter()
    {
        return key("enabled");
    }

    public DescriptorKey getBypassParameter()
    {
        return key("bypass");
    }
}
