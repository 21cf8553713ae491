package unnamed;

/**
 * A knob showing a value from 0 to 1; bound to a source it shows and sets the source's value,
 * otherwise its own. A bipolar knob is drawn from its centre.
 */
public class Knob extends Component
{
    public static Knob create(final boolean bipolar)
    {
        final Knob knob = new Knob(bipolar);
        knob.initComponent();
        return knob;
    }

    protected Knob(final boolean bipolar)
    {
        this.bipolar = bipolar;
    }

    public boolean isBipolar()
    {
        return bipolar;
    }

    public float getValue()
    {
        return source != null ? source.getValue() : value;
    }

    public void setValue(final float value)
    {
        assert Preconditions.check(value >= 0 && value <= 1);
        if (source != null)
        {
            source.setValue(value);
        }
        else
        {
            this.value = value;
        }
        markDirty();
    }

    public ControlColors getColors()
    {
        return colors;
    }

    public KnobSource getSource()
    {
        return source;
    }

    public void setSource(final KnobSource source)
    {
        this.source = source;
        markDirty();
    }

    private final boolean bipolar;
    private final ControlColors colors = new ControlColors();
    private float value;
    private KnobSource source;
}
