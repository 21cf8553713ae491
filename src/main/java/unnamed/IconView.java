package unnamed;

import com.drarovan.graphics.Canvas;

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
        // The field initializer has already run, so the icon is registered at scale 1 here.
        iconImage.setIcon(iconName, scale);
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
        // Enforced only when assertions are enabled.
        assert Preconditions.check(scale > 0);
        this.scale = scale;
        // A new scale drops the loaded image; the icon is rasterized again at the next paint or
        // measure.
        iconImage.setIcon(iconName, scale);
        // The natural size follows the scale, so this asks for layout.
        requestLayout();
    }

    /** The view that draws the icon once it is loaded, or null. */
    public ImageView getIconView()
    {
        return iconImage.getView();
    }

    /** The view holds its icon: the icon's size. */
    @Override
    protected com.drarovan.base.geom.Size getNaturalSize()
    {
        return iconImage.getSize(this);
    }

    /** Draws the icon, an SVG file of the program's resources rasterized at the view's scale, into the view's bounds. */
    @Override
    protected void paint(final Canvas canvas)
    {
        super.paint(canvas);
        iconImage.paint(canvas, this);
    }

    /**
     * The name is fixed for the life of the view; only the scale can change.
     */
    private final String iconName;
    private double scale = 1;
    private final IconImages iconImage = new IconImages();
}
