package unnamed;

/**
 * A click at a position in widget coordinates with the modifiers held.
 */
public class ClickEvent
{
    private final double x;
    private final double y;
    private final Modifiers modifiers;

    /**
     * The modifiers object is stored as passed, without a copy, and a null is kept as null.
     */
    public ClickEvent (final double x, final double y, final Modifiers modifiers)
    {
        this.x = x;
        this.y = y;
        this.modifiers = modifiers;
    }

    public double getX ()
    {
        return this.x;
    }

    public double getY ()
    {
        return this.y;
    }

    public Modifiers getModifiers ()
    {
        return this.modifiers;
    }
}
