package unnamed;

/**
 * A stretch that is still being dragged: the offset and factor it stretches by now.
 */
public class StretchEdit
{
    private double offset;
    private double delta;

    public StretchEdit(final double offset, final double delta)
    {
        this.offset = offset;
        this.delta = delta;
    }

    /**
     * Replaces both values together, so offset and delta always come from the same update.
     */
    public void update(final double offset, final double delta)
    {
        this.offset = offset;
        this.delta = delta;
    }

    public double getOffset()
    {
        return offset;
    }

    public double getDelta()
    {
        return delta;
    }
}
