package unnamed;

/**
 * The actions that step through the takes of comping lanes.
 */
public final class TakeActions
{
    public static final Action PREVIOUS = new Action("select_previous_take");
    /**
     * Shared actions, the same instances everywhere they are used.
     */
    public static final Action NEXT = new Action("select_next_take");

    private TakeActions()
    {
    }
}
