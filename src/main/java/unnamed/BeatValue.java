package unnamed;

/**
 * A position or length in beats kept by a clip.
 */
public class BeatValue
{
    /**
     * Starts at 0.0; setValue neither rounds nor range-checks.
     */
    private double value;

    public double getValue()
    {
        return value;
    }

    public void setValue(final double value)
    {
        this.value = value;
    }
}
