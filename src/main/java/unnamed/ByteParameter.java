package unnamed;

/**
 * Descriptor of a small integer property of a kind of node: name, id, owning descriptor, default
 * value, flags and bounds.
 */
public class ByteParameter
{
    private final String name;
    private final int id;
    private final Object owner;
    private final Integer defaultValue;
    private final int flags;
    private final int minimum;
    private final int maximum;

    public ByteParameter(final String name, final int id, final Object owner, final Integer defaultValue,
        final int flags, final int minimum, final int maximum)
    {
        // Name must be non-empty, id non-zero and minimum not above maximum; these are checked
        // only with assertions enabled.
        assert name != null && !name.isEmpty();
        assert id != 0;
        assert minimum <= maximum;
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

    public Object getOwner()
    {
        return owner;
    }

    /**
     * The default value; 0 when none is given.
     */
    public int getDefaultValue()
    {
        // A missing default reads as 0, so callers cannot tell it from an explicit 0.
        return defaultValue != null ? defaultValue : 0;
    }

    public int getFlags()
    {
        return flags;
    }

    public boolean isValid(final int value)
    {
        // Both bounds are inclusive: with minimum 0 and maximum 127, 0 and 127 are valid and 128
        // is not.
        return value >= minimum && value <= maximum;
    }

    @Override
    public String toString()
    {
        return name + " (" + id + ")";
    }
}
