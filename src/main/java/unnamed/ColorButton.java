package unnamed;

/**
 * A button drawn in the colour of what it acts on, such as the clip an editor shows.
 */
public class ColorButton extends ColoredComponent
{
    public static ColorButton create(final String text)
    {
        final ColorButton button = new ColorButton(text);
        button.initComponent();
        return button;
    }

    protected ColorButton(final String text)
    {
        // The text is required; null fails the precondition when assertions are enabled.
        assert Preconditions.check(text != null);
        this.text = text;
    }

    public String getText()
    {
        return text;
    }

    private final String text;
}
