package unnamed;

/**
 * One tab of a tab group: its label and the content shown while it is selected.
 */
public class TabItem
{
    public TabItem(final String title, final Component content)
    {
        assert Preconditions.check(title != null && content != null);
        // The label is made even when there is an icon, so getTabLabel is never null.
        this.label = TextLabel.of(title);
        // A title ending in ".svg" is taken as an icon path, and the test is case-sensitive:
        // "mix.svg" gives an icon, "MIX.SVG" does not.
        this.icon = title.endsWith(".svg") ? IconView.create(title) : null;
        this.content = content;
    }

    /** What the tab shows in the row of tabs: the icon that its title names, else its label. */
    public Component getHeaderItem()
    {
        return icon != null ? icon : label;
    }

    public TextLabel getTabLabel()
    {
        return label;
    }

    public Component getContent()
    {
        return content;
    }

    private final TextLabel label;
    private final IconView icon;
    private final Component content;
}
