package unnamed;

/**
 * Converts between the flag of a scalar value and a double: 1.0 for set, 0.0 for not set; a
 * double of 0.5 or more sets the flag.
 */
public final class ScalarConverter
{
    private ScalarConverter()
    {
    }

    public static boolean fromDouble(final double value)
    {
        // 0.5 sets the flag, 0.49 does not; NaN gives false.
        return value >= 0.5;
    }

    public static double toDouble(final boolean value)
    {
        return value ? 1.0 : 0.0;
    }
}
