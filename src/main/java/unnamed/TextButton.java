package unnamed;

/**
 * A button with a text label that runs its action when clicked; it shows its label, which it holds.
 */
public class TextButton extends Component
{
    public static TextButton create(final String label)
    {
        final TextButton button = new TextButton(label);
        // initComponent runs after the constructor, so the button is fully built before it is set
        // up.
        button.initComponent();
        return button;
    }

    protected TextButton(final String label)
    {
        assert Preconditions.check(label != null);
        this.label = label;
        this.text = TextLabel.of(label);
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
        // A click on a disabled button, or on one with no action, does nothing.
        if (action != null && isEnabled())
        {
            action.run();
        }
    }

    @Override
    public java.util.List<Component> getChildComponents()
    {
        // The label component is the only child.
        return java.util.List.of(text);
    }

    private final String label;
    private final TextLabel text;
    private Runnable action;
}
