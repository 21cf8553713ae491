package unnamed;

/**
 * A box in which a number is typed; the number is kept between a least and a greatest value, on
 * a grid of steps, and set on the value the box edits.
 */
public class NumberBox extends Component
{
    public static NumberBox create(final SettableValue value)
    {
        assert Preconditions.check(value != null);
        final NumberBox box = new NumberBox();
        box.initComponent();
        box.value = value;
        return box;
    }

    protected NumberBox()
    {
    }

    public ValueSpec getValueSpec()
    {
        return valueSpec;
    }

    public void setValueSpec(final ValueSpec valueSpec)
    {
        this.valueSpec = valueSpec;
        markDirty();
    }

    public double getMin()
    {
        return min;
    }

    public void setMin(final double min)
    {
        this.min = min;
    }

    public double getMax()
    {
        return max;
    }

    public void setMax(final double max)
    {
        this.max = max;
    }

    public double getStep()
    {
        return step;
    }

    public void setStep(final double step)
    {
        assert Preconditions.check(step >= 0.0);
        this.step = step;
    }

    public TimeSource getStyle()
    {
        return style;
    }

    /** The width the box takes. */
    public void setStyle(final TimeSource style)
    {
        this.style = style;
        requestLayout();
    }

    /** Takes a typed number: rounded to the step, held between min and max, and set on the value. */
    public void enter(final double number)
    {
        // Rounds to the nearest multiple of step; a step of 0 leaves the number as typed. With a
        // step of 0.25, 1.1 becomes 1.0 and 1.2 becomes 1.25.
        double result = step > 0.0 ? Math.round(number / step) * step : number;
        // Clamped after rounding, so min and max hold even when they lie off the step grid.
        result = Math.max(min, Math.min(max, result));
        value.setDoubleValue(result);
    }

    private SettableValue value;
    private ValueSpec valueSpec;
    /**
     * Unbounded until setMin and setMax are called.
     */
    private double min = Double.NEGATIVE_INFINITY;
    private double max = Double.POSITIVE_INFINITY;
    /**
     * 0 by default, which means no rounding.
     */
    private double step;
    private TimeSource style;
}
