package unnamed;

/**
 * Singleton type of {@link ParameterValue}: gives the keys of its name and of its signal-shaping
 * values (gain, range, envelope times, dynamics and modulation values).
 */
public class ParameterType120 extends ParameterSource2
{
    public static final ParameterType120 INSTANCE = new ParameterType120();

    /**
     * Private, so INSTANCE is the only descriptor of ParameterValue.
     */
    private ParameterType120()
    {
        super("shaping_parameter", 0);
    }

    @Override
    public Class getInstanceClass()
    {
        // Must match the class that createInstance returns.
        return ParameterValue.class;
    }

    /**
     * The return type is narrowed to ParameterValue, so callers of this override need no cast.
     */
    @Override
    protected ParameterValue createInstance()
    {
        return new ParameterValue();
    }

    /**
     * The accessors run in alphabetical order of their names; a new one goes in its place by name.
     */
    public DescriptorKey attackProperty()
    {
        return key("attack");
    }

    public DescriptorKey biasProperty()
    {
        return key("bias");
    }

    public DescriptorKey decayProperty()
    {
        return key("decay");
    }

    public DescriptorKey depthProperty()
    {
        return key("depth");
    }

    public DescriptorKey driveProperty()
    {
        return key("drive");
    }

    public DescriptorKey gainProperty()
    {
        return key("gain");
    }

    public DescriptorKey holdProperty()
    {
        return key("hold");
    }

    public DescriptorKey kneeProperty()
    {
        return key("knee");
    }

    /**
     * max and min are separate keys; nothing at this level ties one to the other.
     */
    public DescriptorKey maxProperty()
    {
        return key("max");
    }

    public DescriptorKey minProperty()
    {
        return key("min");
    }

    public DescriptorKey mixProperty()
    {
        return key("mix");
    }

    public DescriptorKey nameProperty()
    {
        return key("name");
    }

    public DescriptorKey offsetProperty()
    {
        return key("offset");
    }

    public DescriptorKey originProperty()
    {
        return key("origin");
    }

    public DescriptorKey panProperty()
    {
        return key("pan");
    }

    public DescriptorKey phaseProperty()
    {
        return key("phase");
    }

    public DescriptorKey rangeProperty()
    {
        return key("range");
    }

    public DescriptorKey rateProperty()
    {
        return key("rate");
    }

    public DescriptorKey ratioProperty()
    {
        return key("ratio");
    }

    public DescriptorKey releaseProperty()
    {
        return key("release");
    }

    public DescriptorKey scaleProperty()
    {
        return key("scale");
    }

    public DescriptorKey shiftProperty()
    {
        return key("shift");
    }

    public DescriptorKey speedProperty()
    {
        return key("speed");
    }

    public DescriptorKey strengthProperty()
    {
        return key("strength");
    }

    public DescriptorKey sustainProperty()
    {
        return key("sustain");
    }

    /**
     * Here target is a plain key, unlike ParameterType's target field, which carries a strong
     * reference descriptor.
     */
    public DescriptorKey targetProperty()
    {
        return key("target");
    }

    public DescriptorKey thresholdProperty()
    {
        return key("threshold");
    }

    public DescriptorKey toneProperty()
    {
        return key("tone");
    }

    public DescriptorKey valueProperty()
    {
        return key("value");
    }

    public DescriptorKey weightProperty()
    {
        return key("weight");
    }

    public DescriptorKey widthProperty()
    {
        return key("width");
    }
}
