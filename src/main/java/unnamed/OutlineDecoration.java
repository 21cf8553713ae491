package unnamed;

/**
 * Decorates a component with an outline.
 */
public final class OutlineDecoration
{
    private final Outline outline;
    private final Component component;

    public OutlineDecoration(final Outline outline, final Component component)
    {
        // Evaluated only with assertions enabled; otherwise a null outline or component is stored
        // as given.
        assert Preconditions.check(outline != null && component != null);
        this.outline = outline;
        this.component = component;
    }

    public Outline getOutline()
    {
        return outline;
    }

    public Component getComponent()
    {
        return component;
    }
}
