package unnamed;

/**
 * The selected time range of a timeline, in beats; empty while its end is not after its start.
 */
public class TimeModel
{
    public TimeModel()
    {
    }

    public double getStart()
    {
        return start;
    }

    public double getEnd()
    {
        return end;
    }

    public boolean isEmpty()
    {
        // A zero-length range counts as empty, as does one after clear.
        return end <= start;
    }

    /** Selects the range between the two times, in either order. */
    public void setRange(final double from, final double to)
    {
        // Either order works: setRange(4, 2) selects 2 to 4.
        this.start = Math.min(from, to);
        this.end = Math.max(from, to);
    }

    /** Moves the range by the given amount, keeping its length. */
    public void move(final double amount)
    {
        start += amount;
        end += amount;
    }

    public void clear()
    {
        // The start is kept, so the empty range still sits where the selection began.
        end = start;
    }

    private double start;
    private double end;
}
