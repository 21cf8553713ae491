package unnamed;

/**
 * Assertion helper for numbers; the other checks are those of unnamed.Preconditions.
 */
public class NumberChecks extends Preconditions
{
    /** A number is valid when it is neither NaN nor infinite. */
    public static boolean isValid (double value)
    {
        // Finite numbers pass; NaN and both infinities fail.
        return !Double.isNaN (value) && !Double.isInfinite (value);
    }
}
