package unnamed;

/**
 * A plain int value of the model.
 */
public class IntValueModel extends AbstractIntValue
{
    public IntValueModel()
    {
    }

    /** The int value, as the scalar value of the item. */
    @Override
    public double getValue()
    {
        // Widening an int to double is exact, so the scalar value equals the int.
        return getIntValue();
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

    /**
     * Kept apart from the int value; setting one leaves the other unchanged.
     */
    private double position;
}
