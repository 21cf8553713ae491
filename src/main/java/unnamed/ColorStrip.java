package unnamed;

/**
 * A thin strip of colour across the top of a panel, tinted from what the panel shows.
 */
public class ColorStrip extends ColoredComponent
{
    public static ColorStrip create(final long height)
    {
        assert Preconditions.check(height > 0);
        final ColorStrip strip = new ColorStrip(height);
        // The new strip starts out dirty and asking for layout, so the first layout pass places it
        // and the next paint draws it.
        strip.initComponent();
        return strip;
    }

    protected ColorStrip(final long height)
    {
        this.height = height;
    }

    /** The strip's fixed height. */
    public long getHeight()
    {
        return height;
    }

    /** The strip asks for its fixed height. */
    @Override
    public long getPreferredHeight()
    {
        return height;
    }

    @Override
    public void setBounds(final long width, final long height)
    {
        // Caps the height at the strip's own, so a taller offer still gives a thin strip while a
        // smaller height is kept as it is. For example, a strip of height 4 offered 30 gets 4.
        super.setBounds(width, Math.min(height, this.height));
    }

    private final long height;
}
