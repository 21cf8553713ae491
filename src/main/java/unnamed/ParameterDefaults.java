package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Descriptor of the six-parameter nodes ({@link CopyableParameter2}); the first commit gives it no id of its own.
 */
public class ParameterDefaults extends ParameterContext
{
    /**
     * It inherits every ParameterContext key. Its overrides make it create CopyableParameter2
     * instead of LaunchSettings, and both overrides must name the same class.
     */
    public static final ParameterDefaults INSTANCE = new ParameterDefaults("parameter_defaults", 0);

    protected ParameterDefaults(final String name, final int id)
    {
        super(name, id);
    }

    public DescriptorKey getEnabledProperty()
    {
        return key("enabled");
    }

    /**
     * getEnabledProperty and getValueProperty reuse inherited names, so they give the same keys as
     * enabledProperty and valueProperty.
     */
    public DescriptorKey getValueProperty()
    {
        return key("value");
    }

    public DescriptorKey getRatioProperty()
    {
        return key("ratio");
    }

    public DescriptorKey getLevelProperty()
    {
        return key("level");
    }

    public DescriptorKey getMutedProperty()
    {
        return key("muted");
    }

    public DescriptorKey getArmedProperty()
    {
        return key("armed");
    }

    @Override
    public Class getInstanceClass()
    {
        return CopyableParameter2.class;
    }

    @Override
    protected AbstractNode createInstance()
    {
        return new CopyableParameter2();
    }
}
