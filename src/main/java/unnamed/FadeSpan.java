package unnamed;

/**
 * The segments of a clip's content, as FadeMath gives them, for times into the clip. A time on a
 * boundary between two segments belongs to the later one from the start side and to the earlier
 * one from the end side.
 */
public class FadeSpan
{
    private final double amount;
    private final LoopRange loop;

    public FadeSpan(final double amount, final LoopRange loop)
    {
        this.amount = amount;
        this.loop = loop;
    }

    /** The segments of the clip: from its play start, over its loop. */
    public static FadeSpan of(final Owner clip)
    {
        return new FadeSpan(clip.getPlayStart(), clip.getLoop());
    }

    public int indexAt(final double time, final boolean fromStart)
    {
        final int index = loop.isActive() ? FadeMath.fadeIndex(amount, loop.getLength(), loop.getStart(), time) : 0;
        // A boundary time stays in the earlier segment from the end side. Example: amount 1, loop
        // start 2, length 4 and time 5 give index 1 from the start side and 0 from the end side.
        return !fromStart && index > 0 && isBoundary(time) ? index - 1 : index;
    }

    public double positionAt(final double time, final boolean fromStart)
    {
        // At a boundary the end side reads the loop end, 6 here, where the start side reads 2.
        // Time 0 never takes this path.
        if (!fromStart && time > 0.0 && isBoundary(time))
            return loop.getStart() + loop.getLength();
        return FadeMath.fadeValue(0.0, amount, loop.isActive(), loop.getLength(), loop.getStart(), time);
    }

    private boolean isBoundary(final double time)
    {
        final double length = loop.getLength();
        final double past = amount + time - loop.getStart() - length;
        // Exact equality means only a whole number of passes past the loop end counts as a
        // boundary.
        return loop.isActive() && length > 0.0 && past >= 0.0 && past % length == 0.0;
    }
}
