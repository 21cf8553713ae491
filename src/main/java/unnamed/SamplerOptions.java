package unnamed;

/**
 * How a sample reader counts events: whether an event only touching the position counts as playing
 * there.
 */
public class SamplerOptions
{
    /**
     * Fixed at construction, so a reader's counting rule never changes.
     */
    private final boolean endInclusive;

    public SamplerOptions(final boolean endInclusive)
    {
        this.endInclusive = endInclusive;
    }

    /** True when an event also plays at its end time. */
    public boolean isEndInclusive()
    {
        return endInclusive;
    }
}
