package unnamed;

/**
 * A range of whole numbers with a default value inside it.
 */
public final class IntegerRange
{
    public static IntegerRange of (final int minimum, final int maximum, final int defaultValue)
    {
        // This also implies minimum <= maximum; it is checked only with assertions enabled.
        assert Preconditions.check (minimum <= defaultValue && defaultValue <= maximum);
        return new IntegerRange (minimum, maximum, defaultValue);
    }

    private IntegerRange (final int minimum, final int maximum, final int defaultValue)
    {
        this.minimum = minimum;
        this.maximum = maximum;
        this.defaultValue = defaultValue;
    }

    public int getMinimum ()
    {
        return minimum;
    }

    public int getMaximum ()
    {
        return maximum;
    }

    public int getDefaultValue ()
    {
        return defaultValue;
    }

    public boolean contains (final int value)
    {
        // Inclusive at both ends: of(0, 127, 64) contains 0 and 127 but not 128.
        return value >= minimum && value <= maximum;
    }

    private final int minimum;
    private final int maximum;
    private final int defaultValue;
}
