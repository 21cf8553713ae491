package unnamed;

/**
 * An outline drawn around a component: the spacing between the outline and the content, and the
 * outline's size.
 */
public final class Outline
{
    private final Spacing spacing;
    private final double size;

    public Outline(final Spacing spacing, final double size)
    {
        // Evaluated only with assertions enabled; otherwise a null spacing or negative size is
        // stored as given.
        assert Preconditions.check(spacing != null && size >= 0.0);
        this.spacing = spacing;
        this.size = size;
    }

    public Spacing getSpacing()
    {
        return spacing;
    }

    public double getSize()
    {
        return size;
    }
}
