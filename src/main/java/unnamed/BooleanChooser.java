package unnamed;

/**
 * A chooser between true and false, painted in the colours of a palette.
 */
public class BooleanChooser extends ChooserView
{
    /** A chooser of true and false that shows the given value until it is bound. */
    public static BooleanChooser create(final boolean value)
    {
        final BooleanChooser chooser = new BooleanChooser();
        // The component is initialised before the options and value are applied.
        chooser.initComponent();
        // TRUE is listed first, so it is the first option.
        chooser.setOptions(new Boolean[]{Boolean.TRUE, Boolean.FALSE});
        chooser.setValue(Boolean.valueOf(value));
        return chooser;
    }

    protected BooleanChooser()
    {
    }

    public Palette getPalette()
    {
        return palette;
    }

    /**
     * Despite the name, this sets the palette that getPalette returns, then marks the chooser for
     * redraw.
     */
    public void setStyle(final Palette palette)
    {
        this.palette = palette;
        markDirty();
    }

    private Palette palette;
}
