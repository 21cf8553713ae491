package unnamed;

/**
 * Descriptor of a double property of a kind of node: name, id, owning descriptor, default value,
 * flags and optional bounds.
 */
public class DoubleParameter
{
    private final String name;
    private final int id;
    private final ParameterSource3 owner;
    private final Double defaultValue;
    private final int flags;
    private final Double minimum;
    private final Double maximum;

    public DoubleParameter(final String name, final int id, final ParameterSource3 owner, final Double defaultValue,
        final int flags, final Double minimum, final Double maximum)
    {
        // Checked only with assertions on; an empty name or id 0 otherwise passes.
        assert name != null && !name.isEmpty();
        assert id != 0;
        this.name = name;
        this.id = id;
        this.owner = owner;
        this.defaultValue = defaultValue;
        this.flags = flags;
        this.minimum = minimum;
        this.maximum = maximum;
    }

    public String getName()
    {
        return name;
    }

    public int getId()
    {
        return id;
    }

    public ParameterSource3 getOwner()
    {
        return owner;
    }

    /**
     * The default value; 0 when none is given.
     */
    public double getDefaultValue()
    {
        // A null default reads as 0.0.
        return defaultValue != null ? defaultValue : 0.0;
    }

    public int getFlags()
    {
        return flags;
    }

    /**
     * True when the value lies within the bounds that are given.
     */
    public boolean isValid(final double value)
    {
        // A null bound is open and given bounds are inclusive: minimum 0 and maximum 1 accept both
        // 0 and 1. NaN passes only when no bound is given.
        return (minimum == null || value >= minimum) && (maximum == null || value <= maximum);
    }

    @Override
    public String toString()
    {
        return name + " (" + id + ")";
    }
}
