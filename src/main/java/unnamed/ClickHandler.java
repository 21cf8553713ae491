package unnamed;

/**
 * Carries out a click on a widget and describes it in a tooltip.
 */
public abstract class ClickHandler extends ActionBase
{
    protected ClickHandler ()
    {
    }

    public abstract void onClick (ClickEvent event);

    /**
     * The tooltip at the position, or null for none.
     */
    public String getTooltip (final double x, final double y, final HoverInfo hover)
    {
        // A handler shows no tooltip unless a subclass overrides this.
        return null;
    }
}
