package unnamed;

/**
 * Descriptor of a modulated value: the fields that hold its source, modulator, mapping, parent,
 * envelope and follower, and the keys of its range, precision, resolution, steps, default and
 * offset.
 */
public class ModulationContext extends Context3
{
    /**
     * The shared descriptor, named modulated_parameter with id 0.
     */
    public static final ModulationContext INSTANCE = new ModulationContext("modulated_parameter", 0);

    protected ModulationContext(final String name, final int id)
    {
        super(name, id);
    }

    /**
     * The modulation of a session: the origin, scale and dimensions through which its time
     * coordinates are converted to timeline positions.
     */
    public ModulationContext(final ScalarItem origin, final double scale, final Dimensions dimensions)
    {
        // Takes INSTANCE's name and id, so every session modulation shares them with INSTANCE.
        this(INSTANCE.getName(), INSTANCE.getId());
        // Origin and dimensions are required. Scale is not checked, so zero or a negative value is
        // accepted.
        assert Preconditions.check(origin != null && dimensions != null);
        this.origin = origin;
        this.scale = scale;
        this.dimensions = dimensions;
    }

    public ScalarItem getOrigin()
    {
        return origin;
    }

    public double getScale()
    {
        return scale;
    }

    public Dimensions getDimensions()
    {
        return dimensions;
    }

    /** The source colour is shared with the palette that holds it. */
    public ReferenceProperty sourceType()
    {
        return field("source", ReferenceStrength.SHARED);
    }

    public ReferenceProperty modulatorType()
    {
        // Source, modulator, mapping and parent are shared. Envelope and follower use whatever
        // field(name) gives without a strength.
        return field("modulator", ReferenceStrength.SHARED);
    }

    public ReferenceProperty mappingType()
    {
        return field("mapping", ReferenceStrength.SHARED);
    }

    public ReferenceProperty parentType()
    {
        return field("parent", ReferenceStrength.SHARED);
    }

    public ReferenceProperty envelopeType()
    {
        return field("envelope");
    }

    public ReferenceProperty followerType()
    {
        return field("follower");
    }

    public DescriptorKey rangeMinType()
    {
        return key("range_min");
    }

    public DescriptorKey rangeMaxType()
    {
        return key("range_max");
    }

    public DescriptorKey precisionType()
    {
        return key("precision");
    }

    public DescriptorKey resolutionType()
    {
        return key("resolution");
    }

    public DescriptorKey stepsType()
    {
        return key("steps");
    }

    public DescriptorKey defaultValueType()
    {
        return key("default_value");
    }

    public DescriptorKey offsetType()
    {
        return key("offset");
    }

    /**
     * Not final: the protected constructor, INSTANCE's included, leaves origin and dimensions null
     * and scale 0.
     */
    private ScalarItem origin;
    private double scale;
    private Dimensions dimensions;
}
