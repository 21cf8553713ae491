package unnamed;

/**
 * What a clip event carries: its flags (see {@link EventFlags}).
 */
public final class ClipEventData
{
    /**
     * A bit set of event flags, kept as given.
     */
    private final int flags;

    public ClipEventData(final int flags)
    {
        this.flags = flags;
    }

    public int flags()
    {
        return this.flags;
    }
}
