package unnamed;

/**
 * The entry of an item: its name with an SVG icon and the alternative icon shown in place of it.
 */
public class SvgIconSource extends DeviceItem
{
    private final String iconPath;

    private final String alternateIconPath;

    public SvgIconSource(final String text, final String iconPath, final String alternateIconPath)
    {
        // Neither path is checked; either may be null.
        super(text);
        this.iconPath = iconPath;
        this.alternateIconPath = alternateIconPath;
    }

    public String getIconPath()
    {
        return iconPath;
    }

    public String getAlternateIconPath()
    {
        return alternateIconPath;
    }
}
