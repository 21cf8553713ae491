package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Descriptor of the range and shaping parameters ({@link AbstractParameter2}); the first commit gives it no id of its own.
 */
public class ParamSet extends ItemType
{
    /**
     * The shared descriptor, registered under id 0; the protected constructor lets a subclass give
     * its own name and id.
     */
    public static final ParamSet INSTANCE = new ParamSet("param_set", 0);

    protected ParamSet(final String name, final int id)
    {
        super(name, id);
    }

    /**
     * Key names here are snake_case, unlike the camelCase field names of ParamEpsilonBankType.
     */
    public DescriptorKey rangeStartProperty()
    {
        return key("range_start");
    }

    public DescriptorKey rangeEndProperty()
    {
        return key("range_end");
    }

    public DescriptorKey rangeStepProperty()
    {
        return key("range_step");
    }

    public DescriptorKey initialOffsetProperty()
    {
        return key("initial_offset");
    }

    public DescriptorKey initialScaleProperty()
    {
        return key("initial_scale");
    }

    public DescriptorKey gainOffsetProperty()
    {
        return key("gain_offset");
    }

    public DescriptorKey gainScaleProperty()
    {
        return key("gain_scale");
    }

    public DescriptorKey curveShapeProperty()
    {
        return key("curve_shape");
    }

    public DescriptorKey glideTimeProperty()
    {
        return key("glide_time");
    }

    public DescriptorKey holdTimeProperty()
    {
        return key("hold_time");
    }

    /**
     * Overrides createNode rather than createInstance, and makes a new Parameter2ParameterObject
     * on each call.
     */
    @Override
    protected AbstractNode createNode()
    {
        return new Parameter2ParameterObject();
    }
}
