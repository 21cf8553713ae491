package unnamed;

/**
 * An item at a position on a timeline, which edits of the timeline move.
 */
public abstract class RampNode extends ScalarItem
{
    private double position;

    protected RampNode(final double position)
    {
        this.position = position;
    }

    @Override
    public double getPosition()
    {
        return position;
    }

    @Override
    public void setPosition(final double position)
    {
        // No check is made: any double, negative included, is stored as given.
        this.position = position;
    }
}
