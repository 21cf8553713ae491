package unnamed;

/**
 * Singleton type of {@link Parameter30}: gives the keys of its enabled flag, count, duration,
 * offset and level, and of the mappings of the first four.
 */
public class ParameterDescriptor4 extends Context2 implements DescriptorView2
{
    /**
     * The constructor is private, so this is the only instance.
     */
    public static final ParameterDescriptor4 INSTANCE = new ParameterDescriptor4();

    private ParameterDescriptor4()
    {
        super("timed_parameter", 0);
    }

    @Override
    public Class getInstanceClass()
    {
        return Parameter30.class;
    }

    /**
     * The covariant return type lets callers get a Parameter30 without a cast; keep it matching
     * getInstanceClass.
     */
    @Override
    protected Parameter30 createInstance()
    {
        return new Parameter30();
    }

    public DescriptorKey enabledId()
    {
        return key("enabled");
    }

    public DescriptorKey countId()
    {
        return key("count");
    }

    public DescriptorKey durationId()
    {
        return key("duration");
    }

    public DescriptorKey offsetId()
    {
        return key("offset");
    }

    /**
     * Level is the only value without a matching mapping key.
     */
    public DescriptorKey levelId()
    {
        return key("level");
    }

    /**
     * Mapping keys are separate properties from the values they map, for example enabled_mapping
     * beside enabled.
     */
    public DescriptorKey enabledMappingId()
    {
        return key("enabled_mapping");
    }

    public DescriptorKey countMappingId()
    {
        return key("count_mapping");
    }

    public DescriptorKey durationMappingId()
    {
        return key("duration_mapping");
    }

    public DescriptorKey offsetMappingId()
    {
        return key("offset_mapping");
    }
}
