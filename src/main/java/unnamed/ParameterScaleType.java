package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Singleton type of {@link Parameter20}: gives the keys of its enabled flag, coarse and fine values
 * and steps, mode, depth, offset and rate, and creates it.
 */
public class ParameterScaleType extends BaseObjectType
    implements ContainerType, ParameterBaseType, ModelObjectType, ModelElementType, ModelNodeType
{
    /**
     * The only instance; the constructor is private, so every user shares this one descriptor.
     */
    public static final ParameterScaleType INSTANCE = new ParameterScaleType();

    private ParameterScaleType()
    {
        // Passes the name "parameter_scale" and the id 0 to the base.
        super("parameter_scale", 0);
    }

    @Override
    public Class getElementClass()
    {
        return Parameter20.class;
    }

    @Override
    protected AbstractNode createInstance()
    {
        // Every call gives a new, separate Parameter20.
        return new Parameter20();
    }

    /**
     * Each key names one property of the node. The name is the string passed to key, such as
     * "enabled" or "coarse_value".
     */
    public DescriptorKey enabledKey()
    {
        return key("enabled");
    }

    public DescriptorKey coarseValueKey()
    {
        return key("coarse_value");
    }

    public DescriptorKey fineValueKey()
    {
        return key("fine_value");
    }

    public DescriptorKey coarseStepKey()
    {
        return key("coarse_step");
    }

    public DescriptorKey fineStepKey()
    {
        return key("fine_step");
    }

    public DescriptorKey modeKey()
    {
        return key("mode");
    }

    public DescriptorKey depthKey()
    {
        return key("depth");
    }

    public DescriptorKey offsetKey()
    {
        return key("offset");
    }

    public DescriptorKey rateKey()
    {
        return key("rate");
    }
}
