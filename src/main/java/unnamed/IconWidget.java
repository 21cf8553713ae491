package unnamed;

/**
 * A component that shows an icon from the program's resources, while it is visible.
 */
public class IconWidget extends Component
{
    public static IconWidget create(final String icon)
    {
        final IconWidget widget = new IconWidget();
        widget.initComponent();
        widget.setIcon(icon);
        return widget;
    }

    protected IconWidget()
    {
    }

    public String getIcon()
    {
        return icon;
    }

    public void setIcon(final String icon)
    {
        assert Preconditions.check(icon != null);
        this.icon = icon;
        markDirty();
    }

    public boolean isVisible()
    {
        return visible;
    }

    public void setVisible(final boolean visible)
    {
        if (this.visible != visible)
        {
            this.visible = visible;
            markDirty();
        }
    }

    private String icon;
    private boolean visible = true;
}
