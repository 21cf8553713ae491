package unnamed;

/**
 * A point of an automation curve: a value at a position.
 */
public class AutomationBreakpoint extends RampNode
{
    /**
     * The position is handed to RampNode; this class keeps only the value, which can change.
     */
    private double value;

    public AutomationBreakpoint(final double position, final double value)
    {
        super(position);
        this.value = value;
    }

    @Override
    public double getValue()
    {
        return value;
    }

    public void setValue(final double value)
    {
        this.value = value;
    }
}
