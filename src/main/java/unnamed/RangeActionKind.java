package unnamed;

/**
 * How an edit over a time range is run: at once, or after the pending work of the program.
 */
public enum RangeActionKind implements ActionKind
{
    APPLY("Apply"),
    /**
     * Both kinds show the same name, Apply; only the constant tells them apart.
     */
    APPLY_DEFERRED("Apply");

    private final String actionName;

    RangeActionKind(final String actionName)
    {
        this.actionName = actionName;
    }

    @Override
    public String getActionName()
    {
        return actionName;
    }
}
