package unnamed;

/**
 * How tab groups are drawn: the fill of the selected tab and of the others.
 */
public class TabTheme implements TabStyle
{
    public TabTheme(final ThemeColor selectedFill, final ThemeColor fill)
    {
        // Both fills are required; the check runs only when assertions are on.
        assert Preconditions.check(selectedFill != null && fill != null);
        this.selectedFill = selectedFill;
        this.fill = fill;
    }

    public ThemeColor getSelectedFill()
    {
        return selectedFill;
    }

    public ThemeColor getFill()
    {
        return fill;
    }

    private final ThemeColor selectedFill;
    private final ThemeColor fill;
}
