package unnamed;

/**
 * The loop of a clip or lane: where it starts, how long it is and whether it is on, together with
 * the object that owns it.
 */
public class LoopRange implements RangeView
{
    private final Object owner;
    private final double start;
    private final double length;
    private final boolean active;

    public LoopRange (final Object owner, final double start, final double length, final boolean active)
    {
        // Length is non-negative, so the end is never before the start; a zero length ends where
        // it starts.
        assert Preconditions.check (length >= 0.0);
        this.owner = owner;
        this.start = start;
        this.length = length;
        this.active = active;
    }

    public Object getOwner ()
    {
        return this.owner;
    }

    public double getStart ()
    {
        return this.start;
    }

    public double getLength ()
    {
        return this.length;
    }

    public double getEnd ()
    {
        // Computed on each call; for example start 4 and length 8 end at 12.
        return this.start + this.length;
    }

    public boolean isActive ()
    {
        return this.active;
    }
}
