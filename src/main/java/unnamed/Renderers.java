package unnamed;

/**
 * The renderers that panels are given.
 */
public final class Renderers
{
    /** Fills the area with the neutral colour. */
    private static final Renderer DEFAULT = (canvas, area) ->
    {
        canvas.setColor(Color.NEUTRAL);
        // Fills the whole area, taking its position and size as they are.
        canvas.rectangle(area.getX(), area.getY(), area.getWidth(), area.getHeight());
        canvas.fill();
    };

    private Renderers()
    {
    }

    /** The renderer of a panel until another is set. */
    public static Renderer defaultRenderer()
    {
        // Always the same shared instance, which holds no state.
        return DEFAULT;
    }
}
