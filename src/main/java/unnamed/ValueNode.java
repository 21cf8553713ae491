package unnamed;

/**
 * A scalar item that keeps its value and the position it lies at.
 */
public abstract class ValueNode extends ScalarItem
{
    private double position;
    private double value;

    protected ValueNode()
    {
    }

    /**
     * Position and value both read 0.0 until they are set.
     */
    @Override
    public double getPosition()
    {
        return position;
    }

    public void setPosition(final double position)
    {
        // The access check runs only with assertions enabled; without them a write is never
        // checked.
        assert isAccessible();
        this.position = position;
    }

    @Override
    public double getValue()
    {
        return value;
    }

    public void setValue(final double value)
    {
        assert isAccessible();
        this.value = value;
    }
}
