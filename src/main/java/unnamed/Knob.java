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
        // A bound source wins; the knob's own value is kept but not shown while bound.
        return source != null ? source.getValue() : value;
    }

    public void setValue(final float value)
    {
        // Checked only when assertions are enabled; otherwise an out-of-range value is passed on
        // as given.
        assert Preconditions.check(value >= 0 && value <= 1);
        if (source != null)
        {
            source.setValue(value);
        }
        else
        {
            // Unbound, the knob keeps the value itself; binding a source later hides it.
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
        // The shown value may differ with the new source, so the knob is marked dirty.
        markDirty();
    }

    /**
     * Draws the knob in the middle of its bounds: a disc in its palette's background, and a line from the centre at the angle
     * of the value, from the lower left (0) round the top to the lower right (1).
     */
    @Override
    protected void paint(final com.drarovan.graphics.Canvas canvas)
    {
        super.paint(canvas);
        // Only a DrawingContext gets the disc and the line; other canvases get just the base
        // painting.
        if (canvas instanceof com.drarovan.graphics.render_commands.DrawingContext)
        {
            final com.drarovan.graphics.render_commands.DrawingContext context = (com.drarovan.graphics.render_commands.DrawingContext) canvas;
            final double x = getBoundsWidth() / 2.0;
            final double y = getBoundsHeight() / 2.0;
            // The smaller half-size keeps the disc inside the bounds, e.g. 40 by 20 gives radius
            // 10.
            final double radius = Math.min(x, y);
            // Sweeps 1.5π over the range: 0 gives 0.75π, 0.5 gives 1.5π (straight up, y growing
            // downward), 1 gives 2.25π.
            final double angle = Math.PI * (0.75 + 1.5 * getValue());
            context.circle(x, y, radius);
            context.setColor(colors.getScheme().getBackground());
            context.fill();
            context.moveTo(x, y);
            context.lineTo(x + radius * Math.cos(angle), y + radius * Math.sin(angle));
            context.setColor(Color.WHITE);
            context.stroke();
        }
    }

    private final boolean bipolar;
    private final ControlColors colors = new ControlColors();
    private float value;
    private KnobSource source;
}
