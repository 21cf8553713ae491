package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Descriptor shared by groove settings and parameter values: gives the keys of their properties
 * and creates groove settings ({@link SettingsCopy}).
 */
public class ParameterIds extends ParameterType9
{
    public static final ParameterIds INSTANCE = new ParameterIds();

    private ParameterIds()
    {
        super("parameter_ids", 0);
    }

    @Override
    protected AbstractNode createNode()
    {
        return new SettingsCopy();
    }

    public DescriptorKey enabledId()
    {
        return key("enabled");
    }

    public DescriptorKey divisionId()
    {
        return key("division");
    }

    public DescriptorKey feelId()
    {
        return key("feel");
    }

    public DescriptorKey amountId()
    {
        return key("amount");
    }

    public DescriptorKey offsetId()
    {
        return key("offset");
    }

    public DescriptorKey ratioId()
    {
        return key("ratio");
    }

    public DescriptorKey spreadId()
    {
        return key("spread");
    }

    public DescriptorKey depthId()
    {
        return key("depth");
    }

    public DescriptorKey timeBaseId()
    {
        return key("time_base");
    }

    public DescriptorKey activeId()
    {
        return key("active");
    }
}
