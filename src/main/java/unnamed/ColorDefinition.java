package unnamed;

/**
 * A named colour of the theme with the colour it has when the theme sets none.
 */
public class ColorDefinition
{
    private final String name;
    private final Color defaultColor;

    public ColorDefinition (final String name, final Color defaultColor)
    {
        // Name and default colour are both required; either being null fails the precondition when
        // assertions are enabled.
        assert Preconditions.check (name != null && defaultColor != null);
        this.name = name;
        this.defaultColor = defaultColor;
    }

    public String getName ()
    {
        return this.name;
    }

    public Color getDefaultColor ()
    {
        return this.defaultColor;
    }
}
