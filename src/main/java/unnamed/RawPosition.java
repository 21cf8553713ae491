package unnamed;

/**
 * A position in raw units of a model's time base, counted from a reference time.
 */
public final class RawPosition
{
    /**
     * Counted in raw units, not time units; divide by the model's time base to convert.
     */
    private final double units;

    public RawPosition(final double units)
    {
        this.units = units;
    }

    public double getUnits()
    {
        return units;
    }
}
