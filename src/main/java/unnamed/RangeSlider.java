package unnamed;

/**
 * A slider over a range of numbers, whose position maps to the value through a curve.
 */
public class RangeSlider extends Component implements SettableValue
{
    public static RangeSlider create()
    {
        final RangeSlider slider = new RangeSlider();
        slider.initComponent();
        return slider;
    }

    protected RangeSlider()
    {
    }

    public double getMin()
    {
        return min;
    }

    public void setMin(final double min)
    {
        // The current value is not clamped again when a bound changes.
        this.min = min;
        markDirty();
    }

    public double getMax()
    {
        return max;
    }

    public void setMax(final double max)
    {
        this.max = max;
        markDirty();
    }

    public SensitivityCurve getCurve()
    {
        return curve;
    }

    public void setCurve(final SensitivityCurve curve)
    {
        this.curve = curve;
        markDirty();
    }

    public TimeSource getStyle()
    {
        return style;
    }

    /** The width the slider takes. */
    public void setStyle(final TimeSource style)
    {
        this.style = style;
        // Asks for layout, not just a repaint, because the style sets the width.
        requestLayout();
    }

    public double getValue()
    {
        return value;
    }

    /** The value the slider shows, to be bound to a property. */
    public SettableValue getBinding()
    {
        // Returns the slider itself, so a bound property writes through setValue.
        return this;
    }

    @Override
    public boolean isSettable()
    {
        return true;
    }

    @Override
    public void setValue(final Object value)
    {
        // Any Number is read as a double. A value that is not a Number throws ClassCastException,
        // and null throws NullPointerException.
        setDoubleValue(((Number) value).doubleValue());
    }

    /** Shows the value, held inside the slider's range. */
    @Override
    public void setDoubleValue(final double value)
    {
        // Clamped to min..max: with 0..1, 1.5 shows 1 and -2 shows 0. If min is above max, the
        // result is always min.
        final double held = Math.max(min, Math.min(max, value));
        // An unchanged value causes no markDirty.
        if (held != this.value)
        {
            this.value = held;
            markDirty();
        }
    }

    @Override
    public void setFloatValue(final float value)
    {
        setDoubleValue(value);
    }

    @Override
    public void setIntegerValue(final int value)
    {
        setDoubleValue(value);
    }

    @Override
    public void setLongValue(final long value)
    {
        setDoubleValue(value);
    }

    private double min;
    /**
     * The slider starts with the range 0 to 1 and the value 0.
     */
    private double max = 1.0;
    private SensitivityCurve curve;
    private TimeSource style;
    private double value;
}
