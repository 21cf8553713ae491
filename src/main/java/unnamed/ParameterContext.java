package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Descriptor of the parameters that share the plain parameter context; {@link #INSTANCE}
 * describes the launch settings ({@link LaunchSettings}). The first commit gives it no id of its
 * own.
 */
public class ParameterContext extends Context2 implements ContextOwner, LinkedContext, ChangeContext, IntParameterHandle,
    BaseContext, DocumentContext, ElementContext, ObjectContext
{
    /**
     * The shared descriptor; both its instance class and the nodes it creates are LaunchSettings.
     */
    public static final ParameterContext INSTANCE = new ParameterContext("parameter_context", 0);

    protected ParameterContext(final String name, final int id)
    {
        super(name, id);
    }

    @Override
    public Class getInstanceClass()
    {
        // getInstanceClass and createInstance must name the same class, or created nodes would not
        // match the declared class.
        return LaunchSettings.class;
    }

    @Override
    protected AbstractNode createInstance()
    {
        return new LaunchSettings();
    }
    public DescriptorKey getEnabledField()
    {
        // Getters that share a name give the same key: enabled, offset, release and depth each
        // appear both here and among the envelope keys below.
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

    /**
     * The ...Id keys come from this same descriptor as the property keys, so a name used in both
     * groups is one key, not two.
     */
    public DescriptorKey amountId()
    {
        return key("amount");
    }

    public DescriptorKey biasId()
    {
        return key("bias");
    }

    public DescriptorKey capId()
    {
        return key("cap");
    }

    public DescriptorKey channelId()
    {
        return key("channel");
    }

    public DescriptorKey decayId()
    {
        return key("decay");
    }

    public DescriptorKey depthId()
    {
        return key("depth");
    }

    public DescriptorKey indexId()
    {
        return key("index");
    }

    public DescriptorKey levelId()
    {
        return key("level");
    }

    public DescriptorKey maskId()
    {
        return key("mask");
    }

    public DescriptorKey modeId()
    {
        return key("mode");
    }

    public DescriptorKey offsetId()
    {
        return key("offset");
    }

    public DescriptorKey ownerId()
    {
        return key("owner");
    }

    public DescriptorKey releaseId()
    {
        return key("release");
    }

    public DescriptorKey resolutionId()
    {
        return key("resolution");
    }

    public DescriptorKey shiftId()
    {
        return key("shift");
    }

    public DescriptorKey spreadId()
    {
        return key("spread");
    }

    public DescriptorKey stepsId()
    {
        return key("steps");
    }

    public DescriptorKey widthId()
    {
        return key("width");
    }

    // The keys of the envelope parameters' properties

    public DescriptorKey nameProperty()
    {
        return key("name");
    }

    public DescriptorKey sourceProperty()
    {
        return key("source");
    }

    public DescriptorKey startInterpolationProperty()
    {
        return key("start_interpolation");
    }

    public DescriptorKey endInterpolationProperty()
    {
        return key("end_interpolation");
    }

    public DescriptorKey releaseInterpolationProperty()
    {
        return key("release_interpolation");
    }

    public DescriptorKey reversedProperty()
    {
        return key("reversed");
    }

    public DescriptorKey wrappingProperty()
    {
        return key("wrapping");
    }

    public DescriptorKey smoothedProperty()
    {
        return key("smoothed");
    }

    public DescriptorKey enabledProperty()
    {
        return key("enabled");
    }

    public DescriptorKey exponentProperty()
    {
        return key("exponent");
    }

    public DescriptorKey mirroredProperty()
    {
        return key("mirrored");
    }

    public DescriptorKey clippedProperty()
    {
        return key("clipped");
    }

    public DescriptorKey lengthProperty()
    {
        return key("length");
    }

    public DescriptorKey valueProperty()
    {
        return key("value");
    }

    /**
     * value, initial_value, raw_value and normalized_value are four separate keys; nothing here
     * converts between them.
     */
    public DescriptorKey initialValueProperty()
    {
        return key("initial_value");
    }

    public DescriptorKey rawValueProperty()
    {
        return key("raw_value");
    }

    public DescriptorKey normalizedValueProperty()
    {
        return key("normalized_value");
    }

    public DescriptorKey offsetProperty()
    {
        return key("offset");
    }

    public DescriptorKey smoothingProperty()
    {
        return key("smoothing");
    }

    public DescriptorKey gainProperty()
    {
        return key("gain");
    }

    public DescriptorKey depthProperty()
    {
        return key("depth");
    }

    public DescriptorKey attackProperty()
    {
        return key("attack");
    }

    public DescriptorKey releaseProperty()
    {
        return key("release");
    }

    public DescriptorKey sensitivityProperty()
    {
        return key("sensitivity");
    }

    public DescriptorKey thresholdProperty()
    {
        return key("threshold");
    }

    public DescriptorKey holdProperty()
    {
        return key("hold");
    }

    public DescriptorKey ratioProperty()
    {
        return key("ratio");
    }

    public DescriptorKey multiplierProperty()
    {
        return key("multiplier");
    }

    /**
     * minimum and maximum are separate keys; nothing here keeps minimum at or below maximum.
     */
    public DescriptorKey minimumProperty()
    {
        return key("minimum");
    }

    public DescriptorKey maximumProperty()
    {
        return key("maximum");
    }

    public DescriptorKey colorProperty()
    {
        return key("color");
    }
}
