package unnamed;

/**
 * Makes the scales of parameter values.
 */
public final class ScaleFactory
{
    private ScaleFactory()
    {
    }

    /** The scale that keeps values as they are. */
    public static ValueScale linear()
    {
        // Identity in both directions with no clamping, so invert(apply(x)) equals x for every x,
        // even outside 0 to 1.
        return new ValueScale()
        {
            @Override
            public double apply(final double normalised)
            {
                return normalised;
            }

            @Override
            public double invert(final double scaled)
            {
                return scaled;
            }
        };
    }
}
