package unnamed;

/**
 * A background painted in one colour.
 */
public final class SolidFill
{
    public SolidFill(final Color color)
    {
        // A null colour is rejected only when assertions are enabled.
        assert Preconditions.check(color != null);
        this.color = color;
    }

    public Color getColor()
    {
        return color;
    }

    private final Color color;
}
