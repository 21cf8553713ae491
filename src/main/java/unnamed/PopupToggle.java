package unnamed;

/**
 * A button that opens a popup: pressing it runs its action.
 */
public class PopupToggle extends Component
{
    protected PopupToggle()
    {
    }

    public Runnable getAction()
    {
        return action;
    }

    public void setAction(final Runnable action)
    {
        this.action = action;
    }

    /** Runs the action, if the button has one. */
    public void press()
    {
        // The action may be unset, and pressing then does nothing.
        if (action != null)
        {
            action.run();
        }
    }

    private Runnable action;
}
