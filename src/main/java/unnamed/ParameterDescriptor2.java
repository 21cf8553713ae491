package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Descriptor of the LFO nodes ({@link ParameterSnapshot4}); the first commit gives it no id of its own.
 */
public class ParameterDescriptor2 extends ParameterType9
{
    /**
     * Like the other descriptors in this package, it passes 0 as its id, so only the name "lfo"
     * sets it apart.
     */
    public static final ParameterDescriptor2 INSTANCE = new ParameterDescriptor2("lfo", 0);

    protected ParameterDescriptor2(final String name, final int id)
    {
        super(name, id);
    }

    public DescriptorKey enabledDefinition()
    {
        return key("enabled");
    }

    public DescriptorKey frequencyDefinition()
    {
        return key("frequency");
    }

    public DescriptorKey depthDefinition()
    {
        return key("depth");
    }

    public DescriptorKey waveformDefinition()
    {
        return key("waveform");
    }

    public DescriptorKey rateDefinition()
    {
        return key("rate");
    }

    public DescriptorKey orderDefinition()
    {
        return key("order");
    }

    /**
     * Enabled and active are two separate keys.
     */
    public DescriptorKey activeDefinition()
    {
        return key("active");
    }

    /**
     * Each call returns a new ParameterSnapshot4.
     */
    @Override
    protected AbstractNode createNode()
    {
        return new ParameterSnapshot4();
    }
}
