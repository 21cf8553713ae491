package unnamed;

/**
 * A scalar item that holds the place, position and value of an item that is not there; it stands for
 * itself, so its copies are the placeholder itself.
 */
public class PlaceholderNode extends AbstractPlaceholderNode implements Observable7
{
    private double position;
    /**
     * Value has no setter and is fixed at construction. Only the position can move.
     */
    private double value;

    /**
     * Position and value both start at 0.
     */
    public PlaceholderNode()
    {
    }

    public PlaceholderNode(final double position, final double value)
    {
        this.position = position;
        this.value = value;
    }

    @Override
    public PlaceholderNode getDelegate()
    {
        // A copy or delegate of a placeholder is the same object, so a change through either shows
        // in both.
        return this;
    }

    @Override
    public double getPosition()
    {
        return position;
    }

    @Override
    public void setPosition(final double position)
    {
        this.position = position;
    }

    @Override
    public double getValue()
    {
        return value;
    }

    @Override
    public Observable7 asObservable()
    {
        // Observers attach to the node itself.
        return this;
    }
}
