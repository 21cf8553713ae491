package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Descriptor of note parameters ({@link ParameterHost6}): creates them and gives the keys of their
 * target, values, state and flags.
 */
public class ParameterDescriptors extends NodeSource4 implements NodeHost6
{
    /**
     * The constructor is private, so this is the only instance.
     */
    public static final ParameterDescriptors INSTANCE = new ParameterDescriptors();

    private ParameterDescriptors()
    {
        super("note_parameter", 0);
    }

    /**
     * Each call returns a new ParameterHost6, the node whose keys follow.
     */
    @Override
    protected AbstractNode createNode()
    {
        return new ParameterHost6();
    }

    public DescriptorKey targetProperty()
    {
        return key("target");
    }

    /**
     * The start value, velocity and release value are three separate keys, none derived from
     * another.
     */
    public DescriptorKey startValueProperty()
    {
        return key("start_value");
    }

    public DescriptorKey velocityProperty()
    {
        return key("velocity");
    }

    /**
     * Not the same key as release below; release_value and release name two different properties.
     */
    public DescriptorKey releaseValueProperty()
    {
        return key("release_value");
    }

    public DescriptorKey pressureProperty()
    {
        return key("pressure");
    }

    public DescriptorKey slideProperty()
    {
        return key("slide");
    }

    public DescriptorKey gainProperty()
    {
        return key("gain");
    }

    public DescriptorKey panProperty()
    {
        return key("pan");
    }

    public DescriptorKey decayProperty()
    {
        return key("decay");
    }

    public DescriptorKey sustainProperty()
    {
        return key("sustain");
    }

    /**
     * State is a separate key from the enabled flag.
     */
    public DescriptorKey stateProperty()
    {
        return key("state");
    }

    public DescriptorKey enabledProperty()
    {
        return key("enabled");
    }

    public DescriptorKey releaseProperty()
    {
        return key("release");
    }

    /**
     * This offset key belongs to note parameters only, even where other descriptors use the same
     * name.
     */
    public DescriptorKey offsetProperty()
    {
        return key("offset");
    }
}
