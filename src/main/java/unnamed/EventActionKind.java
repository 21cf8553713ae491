package unnamed;

/**
 * What an edit does to the events of a range.
 */
public enum EventActionKind implements ActionKind
{
    /**
     * This name is the one getActionName reports for the edit.
     */
    REMOVE("Remove");

    private final String actionName;

    EventActionKind(final String actionName)
    {
        this.actionName = actionName;
    }

    @Override
    public String getActionName()
    {
        return actionName;
    }
}
