package unnamed;

/**
 * A button with a text that runs its action when clicked while enabled, and shows the state it is
 * given.
 */
public class PushButton extends Component
{
    public static PushButton create(final String text)
    {
        return create(text, NoStateSource.INSTANCE);
    }

    public static PushButton create(final String text, final StateSource state)
    {
        final PushButton button = new PushButton();
        button.initComponent();
        button.text = text;
        button.state = state;
        return button;
    }

    protected PushButton()
    {
    }

    public String getText()
    {
        return text;
    }

    public StateSource getStateSource()
    {
        return state;
    }

    public void setAction(final Runnable action)
    {
        this.action = action;
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public void setEnabled(final boolean enabled)
    {
        this.enabled = enabled;
        markDirty();
    }

    /** Runs the action, if the button is enabled and has one. */
    public void click()
    {
        if (enabled && action != null)
        {
            action.run();
        }
    }

    private String text;

    private StateSource state;

    private Runnable action;

    private boolean enabled = true;
}
