package unnamed;

/**
 * How a skin draws its icon in one state: the icon's name and its colour, none until set.
 */
public class IconStyle
{
    public String getIconName()
    {
        return iconName;
    }

    public void setIconName(final String iconName)
    {
        // Enforced only when assertions are enabled.
        assert Preconditions.check(iconName != null);
        this.iconName = iconName;
    }

    public TargetRef getColor()
    {
        return color;
    }

    public void setColor(final TargetRef color)
    {
        this.color = color;
    }

    /**
     * Starts empty rather than null.
     */
    private String iconName = "";
    /**
     * Null until a colour is set.
     */
    private TargetRef color;
}
