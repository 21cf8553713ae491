package unnamed;

/**
 * The grid an editor snaps to: its step, in beats.
 */
public class GridRange
{
    public GridRange(final double step)
    {
        assert Preconditions.check(step > 0);
        this.step = step;
    }

    public double getStep()
    {
        return step;
    }

    /** The grid position nearest to the time. */
    public double snap(final double time)
    {
        // Halves round upward: with step 1, time 0.5 gives 1 and time -0.5 gives 0. There is no
        // offset, so positions are multiples of the step.
        return Math.round(time / step) * step;
    }

    private final double step;
}
