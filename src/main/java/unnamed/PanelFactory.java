package unnamed;

/**
 * Makes the panels that items show as their content.
 */
public final class PanelFactory
{
    private PanelFactory()
    {
    }

    /** A column panel holding just the given component. */
    public static ParameterSnapshot6 wrap(final Component content)
    {
        assert Preconditions.check(content != null);
        return ParameterSnapshot6.of(1, new Component[] {content});
    }
}
