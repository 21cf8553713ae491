package unnamed;

/**
 * The part of a toggle that shows its state: a glyph, lit while the value is true.
 */
public class ToggleIndicator extends Component
{
    public static ToggleIndicator create()
    {
        final ToggleIndicator indicator = new ToggleIndicator();
        indicator.initComponent();
        // The listener is added after initComponent, so each change of the value redraws the
        // glyph.
        indicator.value.addListener(event -> indicator.markDirty());
        return indicator;
    }

    protected ToggleIndicator()
    {
    }

    public Glyph getGlyph()
    {
        return glyph;
    }

    public void setGlyph(final Glyph glyph)
    {
        this.glyph = glyph;
        markDirty();
    }

    /** The value shown, to be bound to the toggled state. */
    public IndicatorValue getValueRef()
    {
        return value;
    }

    public boolean isLit()
    {
        // Only Boolean.TRUE lights it; null or false leave it dark.
        return Boolean.TRUE.equals(value.getValue());
    }

    private Glyph glyph = Glyph.standard();
    private final IndicatorValue value = new IndicatorValue(this, "value", Boolean.FALSE);
}
