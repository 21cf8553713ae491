package unnamed;

import com.drarovan.graphics.Canvas;

/**
 * A component that shows an icon from the program's resources, while it is visible.
 */
public class IconWidget extends Component implements ContentWidget
{
    public static IconWidget create(final String icon)
    {
        final IconWidget widget = new IconWidget();
        widget.initComponent();
        // The icon is set after initComponent has run.
        widget.setIcon(icon);
        return widget;
    }

    /** An icon widget that shows the icon of the item it is bound to. */
    public static IconWidget create()
    {
        final IconWidget widget = new IconWidget();
        // Nothing is drawn until bind or setIcon supplies a name, because a null icon never loads.
        widget.initComponent();
        return widget;
    }

    /** Shows the icon named after the item's object. */
    public void bind(final ModelItem item)
    {
        // With assertions disabled, a null item or object throws NullPointerException on the next
        // line.
        assert Preconditions.check(item != null && item.getObject() != null);
        // The object's name is used as the file name under icons/, unchanged.
        setIcon(item.getObject().getName());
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
        iconImage.setIcon(icon, 1);
        markDirty();
    }

    /** Draws the icon, an SVG file of the program's resources, into the widget's bounds while it is visible. */
    @Override
    protected void paint(final Canvas canvas)
    {
        super.paint(canvas);
        if (visible)
        {
            iconImage.paint(canvas, this);
        }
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
            // Visibility does not change the widget's size here, so a repaint is enough.
            markDirty();
        }
    }

    private String icon;
    private final IconImages iconImage = new IconImages();
    private boolean visible = true;
}
