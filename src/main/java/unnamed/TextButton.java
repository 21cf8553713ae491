package unnamed;

/**
 * A button with a text label that runs its action when clicked.
 */
public class TextButton extends Component
{
    public static TextButton create(final String label)
    {
        final TextButton button = new TextButton(label);
        button.initComponent();
        return button;
    }

    protected TextButton(final String label)
    {
        assert Preconditions.check(label != null);
        this.label = label;
    }

    public String getLabel()
    {
        return label;
    }

    public void setAction(final Runnable action)
    {
        this.action = action;
    }

    /** Runs the action, if the button has one and is enabled. */
    public void click()
    {
        if (action != null && isEnabled())
        {
            action.run();
        }
    }

    private final String label;
    private Runnable action;
}
