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
        // Passing 1 selects a column, matching the vertical case of create.
        return ParameterSnapshot6.of(1, new Component[] {content});
    }

    /** A panel holding the component, in a row or (vertical) a column; padded unless flush. */
    public static ParameterSnapshot6 create(final Component content, final boolean vertical, final boolean flush)
    {
        assert Preconditions.check(content != null);
        final ParameterSnapshot6 panel = ParameterSnapshot6.of(vertical ? 1 : 0, new Component[] {content});
        if (!flush)
        {
            // Spacing is set only when the panel is not flush; flush panels leave it unset here.
            panel.setSpacing(4);
        }
        return panel;
    }
}
