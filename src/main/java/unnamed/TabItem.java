package unnamed;

/**
 * One tab of a tab group: its label and the content shown while it is selected.
 */
public class TabItem
{
    public TabItem(final String title, final Component content)
    {
        assert Preconditions.check(title != null && content != null);
        this.label = TextLabel.of(title);
        this.content = content;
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
    private final Component content;
}
