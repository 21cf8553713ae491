package unnamed;

/**
 * Base of the actions on a selection: the action is opened before it is performed, and its events go
 * to its event target.
 */
public abstract class SelectionActionBase
{
    protected SelectionActionBase()
    {
    }

    /** Opens the action; it counts as running until it is ended. */
    protected void beginAction()
    {
        // running reflects only calls to beginAction and endAction, which callers must pair.
        running = true;
    }

    protected void endAction()
    {
        running = false;
    }

    public boolean isRunning()
    {
        return running;
    }

    /**
     * performAction does not set running itself; wrap it in beginAction and endAction for
     * isRunning to be right.
     */
    protected abstract void performAction(ObjectSelection selection);

    /** The listeners of the action's events. */
    public EventDispatcher getEventTarget()
    {
        return eventTarget;
    }

    /**
     * Each action has its own dispatcher, made with the action.
     */
    private final EventDispatcher eventTarget = new EventDispatcher();
    private boolean running;
}
