package unnamed;

/**
 * The component a layout places its items in.
 */
public final class LayoutTarget
{
    private final Component component;

    public LayoutTarget(final Component component)
    {
        // A plain assert; null is caught only when assertions are enabled.
        assert component != null;
        this.component = component;
    }

    public Component getComponent()
    {
        return component;
    }
}
