/*
 * Immutable holder for one sample value, used as input to CurveSamples.
 */
package unnamed;

public class Knot {
    private final double value;

    public Knot(double sample)
    {
        // The non-negative check runs only when assertions are enabled.
        assert SampleChecks.checkArgument(sample >= 0);
        this.value = sample;
    }

    public double getValue()
    {
        return this.value;
    }
}
