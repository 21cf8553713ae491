package unnamed;

/**
 * How text is drawn: font family, size in units and colour.
 */
public class TextStyle
{
    private final String family;
    private final double size;
    private final Color color;

    public TextStyle (final String family, final double size, final Color color)
    {
        // The size must be positive and the colour present; the family may be null.
        assert Preconditions.check (size > 0.0 && color != null);
        this.family = family;
        this.size = size;
        this.color = color;
    }

    public String getFamily ()
    {
        return this.family;
    }

    public double getSize ()
    {
        return this.size;
    }

    public Color getColor ()
    {
        return this.color;
    }

    /**
     * The style as drawn in the context: the size grows with its scale, for example 10 at 2.0 gives 20.
     */
    public TextStyle resolve (final AttachContext context)
    {
        final double scale = context.getScale ();
        // At scale 1 the same object is returned, so callers cannot rely on getting a new one.
        return scale == 1.0 ? this : new TextStyle (this.family, this.size * scale, this.color);
    }
}
