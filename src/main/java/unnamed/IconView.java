package unnamed;

/**
 * A component that shows an icon, drawn at a scale.
 */
public class IconView extends Component
{
    public static IconView create(final String iconName)
    {
        final IconView view = new IconView(iconName);
        view.initComponent();
        return view;
    }

    protected IconView(final String iconName)
    {
        assert Preconditions.check(iconName != null);
        this.iconName = iconName;
    }

    public String getIconName()
    {
        return iconName;
    }

    public double getScale()
    {
        return scale;
    }

    public void setScale(final double scale)
    {
        assert Preconditions.check(scale > 0);
        this.scale = scale;
        requestLayout();
    }

    private final String iconName;
    private double scale = 1;
}
