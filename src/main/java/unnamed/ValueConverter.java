package unnamed;

/**
 * Converts a value from one scale into another, such as a tempo into a normalized automation value.
 */
public interface ValueConverter
{
    double convert(double value);
}
