package unnamed;

/**
 * Converts values shown on a curve's scale to linear amplitudes.
 */
public final class DecibelConverter
{
    private DecibelConverter()
    {
    }

    /**
     * The linear amplitude of a value on the given scale: a decibel value becomes 10^(dB / 20),
     * a value on any other scale is already linear.
     */
    public static double toLinear(final CurveType type, final double value)
    {
        if (type == CurveType.DECIBEL)
        {
            // Example: 20 dB gives 10, 0 dB gives 1, and -6 dB gives about 0.501.
            return Math.pow(10.0, value / 20.0);
        }
        return value;
    }
}
