package unnamed;

import com.drarovan.graphics.Canvas;
import com.drarovan.ramona.core.Property;
import com.drarovan.ramona.core.ValueProperty;

/**
 * A button that shows an icon and stays pressed or released: its selected property is a Boolean.
 */
public class IconToggleButton extends Component
{
    public static IconToggleButton create()
    {
        final IconToggleButton button = new IconToggleButton();
        // Use this factory; the protected constructor alone never runs initComponent.
        button.initComponent();
        return button;
    }

    protected IconToggleButton()
    {
        // Any change to the property repaints the button, whether it comes from click or from
        // outside.
        selected.addListener(event -> markDirty());
    }

    /** Whether the button is pressed. */
    public Property selectedProperty()
    {
        return selected;
    }

    public boolean isSelected()
    {
        // A null value reads as released.
        return Boolean.TRUE.equals(selected.getValue());
    }

    /** A click toggles the button, unless it is disabled. */
    public void click()
    {
        // A disabled button ignores clicks. Setting the property directly still changes the state.
        if (isEnabled())
        {
            selected.setValue(!isSelected());
        }
    }

    public PushToggleButtonStyle getStyle()
    {
        return style;
    }

    public void setStyle(final PushToggleButtonStyle style)
    {
        this.style = style;
        markDirty();
    }

    public String getIcon()
    {
        return icon;
    }

    /** The path of the icon's image. */
    public void setIcon(final String icon)
    {
        // Enforced only when assertions are enabled.
        assert Preconditions.check(icon != null);
        this.icon = icon;
        // The scale is fixed at 1, so the icon is drawn at its file's own size times the device
        // scale.
        iconImage.setIcon(icon, 1);
        markDirty();
    }

    /** The view that draws the icon once it is loaded, or null. */
    public ImageView getIconView()
    {
        return iconImage.getView();
    }

    /** Draws the icon, an SVG file of the program's resources, into the button's bounds. */
    @Override
    protected void paint(final Canvas canvas)
    {
        super.paint(canvas);
        // Hiding skips only the icon; super.paint still runs.
        if (visible)
        {
            iconImage.paint(canvas, this);
        }
    }

    /** The button holds its icon: the icon's size. */
    @Override
    protected com.drarovan.base.geom.Size getNaturalSize()
    {
        // The size is empty while the icon cannot be loaded, or while it is unloaded and there is
        // no display.
        return iconImage.getSize(this);
    }

    public String getTooltip()
    {
        return tooltip;
    }

    public void setTooltip(final String tooltip)
    {
        this.tooltip = tooltip;
    }

    public Color getBackground()
    {
        return background;
    }

    public void setBackground(final Color background)
    {
        this.background = background;
        markDirty();
    }

    public Color getAccentColor()
    {
        return accentColor;
    }

    /** The colour the button is lit in while pressed. */
    public void setAccentColor(final Color accentColor)
    {
        this.accentColor = accentColor;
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
            // Only a real change asks for layout.
            requestLayout();
        }
    }

    /**
     * The button starts released.
     */
    private final Property selected = new ValueProperty(this, Boolean.FALSE);
    private PushToggleButtonStyle style;
    private String icon;
    private final IconImages iconImage = new IconImages();
    private String tooltip;
    private Color background = Color.DEFAULT;
    private Color accentColor = Color.DEFAULT;
    private boolean visible = true;
}
