package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Descriptor of the parameters that share the plain parameter context; {@link #INSTANCE}
 * describes the launch settings ({@link LaunchSettings}). The first commit gives it no id of its
 * own.
 */
public class ParameterContext extends Context2 implements ContextOwner, LinkedContext
{
    public static final ParameterContext INSTANCE = new ParameterContext("parameter_context", 0);

    protected ParameterContext(final String name, final int id)
    {
        super(name, id);
    }

    @Override
    public Class getInstanceClass()
    {
        return LaunchSettings.class;
    }

    @Override
    protected AbstractNode createInstance()
    {
        return new LaunchSettings();
    }
    public DescriptorKey getEnabledField()
    {
        return key("enabled");
    }

    public DescriptorKey getLoopedField()
    {
        return key("looped");
    }

    public DescriptorKey getQuantizationField()
    {
        return key("quantization");
    }

    public DescriptorKey getStartModeField()
    {
        return key("start_mode");
    }
}
