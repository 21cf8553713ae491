package unnamed;

/**
 * A named colour of the theme's colour palette; skins paint with it.
 */
public class ThemeColor extends Target4 implements Paint
{
    public static ThemeColor create(final String name, final Color color)
    {
        final ThemeColor themeColor = new ThemeColor();
        // Set through the setters, unlike Target4.create, so their null checks apply.
        themeColor.setName(name);
        themeColor.setBackground(color);
        return themeColor;
    }

    protected ThemeColor()
    {
    }
}
