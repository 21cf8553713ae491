package unnamed;

/**
 * What a widget does with a pointer event on one of its areas.
 */
public abstract class ActionBase
{
    protected ActionBase()
    {
    }

    /**
     * Carries out the action for the input event; the base takes none.
     */
    public void onActivate(final InputEvent inputEvent)
    {
    }

    /**
     * The tooltip at the position for the kind of event, or null for none.
     */
    public String getTooltip(final double x, final double y, final EventKind eventKind)
    {
        // Null means no tooltip, so subclasses without tooltips need not override this.
        return null;
    }
}
